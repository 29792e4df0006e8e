package adevents

/** What became of a shown interstitial. */
enum class AdDismissReason {
    SHOWED,
    DISMISSED,
    FAILED_TO_SHOW,
}
