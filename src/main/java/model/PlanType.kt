/*
 * Two plans; PaywallViewModel starts with YEAR as the selected plan.
 */
package model

/** The paywall's plans. */
enum class PlanType {
    MONTH,
    YEAR,
}
