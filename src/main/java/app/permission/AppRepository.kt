package app.permission

import android.content.Context

/** The app's stored settings (shared preferences). */
class AppRepository(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    var notificationDenialCount: Int
        get() = prefs.getInt(KEY_NOTIFICATION_DENIALS, 0)
        set(value) = prefs.edit().putInt(KEY_NOTIFICATION_DENIALS, value).apply()

    fun isSubscribed(): Boolean = prefs.getBoolean(KEY_SUBSCRIBED, false)

    fun setSubscribed(subscribed: Boolean) {
        prefs.edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply()
    }

    private companion object {
        const val KEY_NOTIFICATION_DENIALS = "notification_denial_count"
        const val KEY_SUBSCRIBED = "is_subscribed"
    }
}
