/*
 * Error's message can be null, because it comes straight from an exception's message.
 */
package model

import app.model.BillingModel

/** What the paywall shows: the plans (monthly first, yearly second), or an error message. */
sealed class UiState {
    data class Success(val plans: List<BillingModel>) : UiState()
    data class Error(val message: String?) : UiState()
}
