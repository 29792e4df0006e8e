/*
 * Keeps the repository's listener reference in step with the system binding. It is set when the
 * listener connects and cleared when it disconnects, so the repository holds this service only
 * while it is bound.
 */
package com.tb.mobiclean.services

import android.service.notification.NotificationListenerService
import com.tb.mobiclean.App

/** The notification listener the user grants access to: hands itself to NotificationRepository while connected. */
class NotificationCleanerService : NotificationListenerService() {
    override fun onListenerConnected() {
        App.requireInstance().appContainer.notificationRepository.listener = this
    }

    override fun onListenerDisconnected() {
        App.requireInstance().appContainer.notificationRepository.listener = null
    }
}
