/*
 * Callers match on the two cases. Success's data is untyped and must be cast by the caller.
 */
package model

/** The result of a billing step: its data, or the exception that stopped it. */
sealed class BillingOutcome {
    data class Success(val data: Any) : BillingOutcome()
    data class Failure(val exception: Exception) : BillingOutcome()
}
