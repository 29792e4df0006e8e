/*
 * Runs a foreground service that refreshes a boost notification every second and listens for
 * package install and removal and for power and battery broadcasts. onCreate registers both
 * receivers, and every start command first puts the service in the foreground with notification id
 * 1. The intent action then chooses the work: INIT re-registers the package receiver, UNREGISTER
 * drops it, and any other action or a null intent starts the refresh loop on the service scope.
 * onDestroy unregisters both receivers and cancels that scope, which ends the loops.
 */
package com.tb.mobiclean.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.notification.BoostNotification
import app.state.BatteryReceiver
import receivers.PackageChangeReceiver

class AppService : Service() {
    companion object {
        const val INIT_ADD_REMOVE_RECEIVER = "initAddRemoveReceiver"
        const val UNREGISTER_ADD_REMOVE_RECEIVER = "unregisterAddRemoveReceiver"
    }

    private lateinit var notificationManager: NotificationManager
    private lateinit var boostNotification: BoostNotification
    private lateinit var addRemoveReceiver: PackageChangeReceiver
    private lateinit var batteryReceiver: BatteryReceiver

    /**
     * Each start that reaches startNotificationUpdates launches one more loop on this scope, and
     * all of them stop when onDestroy cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun registerAddRemoveReceiver() {
        // A fresh service's INIT start registers again after onCreate: drop the first receiver.
        if (::addRemoveReceiver.isInitialized) unregisterAddRemoveReceiver()
        addRemoveReceiver = PackageChangeReceiver()
        val intentFilter = IntentFilter()
        listOf(
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REMOVED,
        ).forEach {
            intentFilter.addAction(it)
            intentFilter.priority = 999 // Highest priority
            if (it == Intent.ACTION_PACKAGE_ADDED || it == Intent.ACTION_PACKAGE_REMOVED) {
                // Package broadcasts carry a package: URI, so without this data scheme the filter
                // would match neither action.
                intentFilter.addDataScheme("package")
            }
        }
        registerReceiver(addRemoveReceiver, intentFilter)
    }

    private fun registerBatteryReceiver() {
        batteryReceiver = BatteryReceiver.Companion.getInstance()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, intentFilter)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        boostNotification = BoostNotification(this)

        registerAddRemoveReceiver()
        registerBatteryReceiver()
    }

    override fun onDestroy() {
        // Each unregister is wrapped because the receiver may already be gone, for example after
        // an UNREGISTER start, and unregistering an unknown receiver throws.
        try {
            unregisterReceiver(addRemoveReceiver)
        } catch (e: Exception) {
        }
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
        }
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Every branch returns START_STICKY, so the system may restart the service with a null intent,
     * which lands in the last branch and starts the refresh loop again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = when {
        intent != null -> when (intent.action) {
            INIT_ADD_REMOVE_RECEIVER -> {
                startForegroundNotification()
                registerAddRemoveReceiver()
                START_STICKY
            }

            UNREGISTER_ADD_REMOVE_RECEIVER -> {
                startForegroundNotification()
                unregisterAddRemoveReceiver()
                START_STICKY
            }

            else -> {
                startForegroundNotification()
                startNotificationUpdates()
                START_STICKY
            }
        }

        else -> {
            startForegroundNotification()
            startNotificationUpdates()
            START_STICKY
        }
    }

    private fun startForegroundNotification() {
        // notify in the refresh loop reuses id 1, so each update replaces this foreground
        // notification rather than adding another.
        startForeground(
            /* id = */ 1,
            /* notification = */ boostNotification.builder.build()
        )
    }

    private fun startNotificationUpdates() {
        scope.launch {
            try {
                // This delay plus the one at the top of the loop makes the first refresh come
                // about two seconds after the start.
                delay(timeMillis = 1000)

                while (isActive) {
                    delay(1000) // update every second
                    val updatedNotification = boostNotification.rebuildNotification().build()

                    notificationManager.notify(1, updatedNotification)
                }
            } catch (e: Exception) {
                // A CancellationException is caught here too, but on a cancelled scope this delay
                // throws again, so no restart follows onDestroy.
                delay(timeMillis = 1000)
                // Wait a little and start the process again.
                startNotificationUpdates()
            }
        }
    }

    /**
     * The exception is swallowed so that a call made while the receiver is not registered does no
     * harm.
     */
    private fun unregisterAddRemoveReceiver() = try {
        unregisterReceiver(addRemoveReceiver)
    } catch (e: Exception) {
    }
}
