package app.state

import app.analytics.AnalyticsManager

/** Install attribution: hands the Play install referrer on to the app's analytics. */
class FocusAppRepo(private val analytics: AnalyticsManager) {
    fun sendReferrer(referrer: String) {
        analytics.logEvent("install_referrer", referrer)
    }
}
