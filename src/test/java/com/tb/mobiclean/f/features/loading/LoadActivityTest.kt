/*
 * Checks that the load screen always ends by opening BaseActivity and finishing itself. This holds
 * whether the splash ad loads and is shown and hidden, or fails to load.
 */
package com.tb.mobiclean.f.features.loading

import android.content.Intent
import android.os.Looper
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    private fun runLoadScreen(): LoadActivity {
        // Starts the screen with an explicit intent, so both tests launch it in the same way.
        val activity = Robolectric.buildActivity(LoadActivity::class.java, Intent(app, LoadActivity::class.java)).setup().get()
        // Two simulated seconds are enough for either path to reach home before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    @Test
    fun shownAndHiddenSplashAdOpensHome() {
        val activity = runLoadScreen()
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedSplashAdLoadOpensHome() {
        // Makes the next interstitial load fail, so the screen must move on without an ad.
        MaxInterstitialAd.failNextLoad = true
        val activity = runLoadScreen()
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
