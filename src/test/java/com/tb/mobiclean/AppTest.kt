/*
 * Checks Application startup, which Robolectric runs before the test body. It expects two
 * notification channels with the same display name, where the one with the first id has no sound,
 * a reachable App instance, and remote config marked completed once the main looper has run.
 */
package com.tb.mobiclean

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.model.RemoteConfigState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun onCreateMakesChannelsContainerAndRunsStartupTasks() {
        val app = RuntimeEnvironment.getApplication() as App
        // Idling lets any startup work posted to the main looper finish before the config state is
        // read.
        ShadowLooper.idleMainLooper()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val silent = manager.getNotificationChannel("Default channel ID-6")
        val loud = manager.getNotificationChannel("NOTIFICATION_CHANNEL_ID")
        assertEquals(app.getString(R.string.channel_name), silent.name)
        assertEquals(app.getString(R.string.channel_name), loud.name)
        assertEquals(null, silent.sound)
        assertSame(app, App.requireInstance())
        assertEquals(RemoteConfigState.COMPLETED, app.appContainer.startupManager.configState)
    }
}
