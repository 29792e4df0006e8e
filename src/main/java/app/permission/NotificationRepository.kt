package app.permission

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.model.NotificationModel

/**
 * The notifications in the status bar: every app's through the notification listener while it is
 * connected (NotificationCleanerService), else this app's own.
 */
class NotificationRepository(private val context: Context) {
    var listener: NotificationListenerService? = null

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun activeNotifications(): Array<StatusBarNotification> =
        listener?.activeNotifications ?: notificationManager.activeNotifications

    fun getNotifications(): List<NotificationModel> = activeNotifications().map { sbn ->
        val extras = sbn.notification.extras
        NotificationModel(
            sbn.id,
            sbn.key,
            sbn.notification.smallIcon?.loadDrawable(context),
            extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(),
            extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
            runCatching { context.packageManager.run { getApplicationLabel(getApplicationInfo(sbn.packageName, 0)).toString() } }.getOrNull()
        )
    }

    /** Clears the notifications from the status bar. */
    fun clearNotifications() {
        val listener = listener
        if (listener != null) listener.cancelAllNotifications() else notificationManager.cancelAll()
    }
}
