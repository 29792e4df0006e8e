package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics: start() turns collection on and records the app open. */
class AnalyticsManager(context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun start() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    fun logEvent(name: String, value: String) {
        firebaseAnalytics.logEvent(name, android.os.Bundle().apply { putString(FirebaseAnalytics.Param.VALUE, value) })
    }
}
