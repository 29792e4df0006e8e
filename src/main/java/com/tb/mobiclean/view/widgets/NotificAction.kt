/*
 * Maps a system broadcast action to a shortcut through get, which is used with index syntax as
 * NotificAction[action]. Notification ids are left to DeviceUtils.
 */
package com.tb.mobiclean.view.widgets

import android.content.Intent
import app.state.DeviceUtils

/**
 * A shortcut into a home page, sent as the "ACTION_NOTIFICATION_KEY" extra: RAM opens page 0, JUNK
 * 1, CPU 2, BATTERY 3, and the page starts its optimisation.
 */
enum class NotificAction {
    RAM,
    JUNK,
    CPU,
    BATTERY;

    companion object {
        /** The page a system event prompt leads to: power events to the battery, app events to junk. */
        operator fun get(action: String?): NotificAction? = when (action) {
            Intent.ACTION_POWER_CONNECTED, Intent.ACTION_BATTERY_CHANGED -> BATTERY
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED -> JUNK
            else -> null
        }

        /** The id of the notification that an event's prompt belongs to; 0 when none. */
        fun getId(action: String?): Int = DeviceUtils.notificationIdFor(action)
    }
}
