/*
 * Tests the remove-ads screen, opened the way the home screen's avatar opens it. Its plans and
 * purchases come from BillingClient, whose static members let a test see the last purchase flow,
 * record a purchase or empty the next product query. The tests check the plan texts and a yearly
 * purchase that stays unpaid, a recorded purchase that subscribes the app and removes the banner,
 * and the error state when no products are returned.
 */
package com.tb.mobiclean.ui.features.noads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.splash.LaunchActivity
import com.tb.mobiclean.ui.features.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoAdsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** Opens the remove-ads screen as the home screen's avatar does. */
    private fun openFromHome(): NoAdsActivity {
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        home.findViewById<View>(R.id.avatar_view)!!.performClick()
        // The avatar's started intent builds the screen; one second lets the product query results
        // reach its texts.
        val activity = Robolectric.buildActivity(NoAdsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Reads a TextView's text on this screen by id.
     */
    private fun NoAdsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsBothPlansAndTheYearlyPurchaseEndsUnpaid() {
        val activity = openFromHome()

        assertEquals("Monthly: 3 days free\nUSD 4.99 per month", activity.text(R.id.value_text))
        assertEquals("Yearly: 7 days free\nUSD 29.99 per year", activity.text(R.id.detail_label_text))
        assertEquals("7 days free, then USD 29.99 per year", activity.text(R.id.detail_footer_text))

        // Tapping the footer selects the yearly plan, which the buy button then names.
        activity.findViewById<View>(R.id.footer_layout)!!.performClick()
        val buy = activity.findViewById<Button>(R.id.detail_action_button)!!
        assertEquals("Subscribe: yearly plan", buy.text.toString())
        // Cleared so the check below sees only this click's purchase flow.
        BillingClient.lastFlowProductId = null
        buy.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("yearly", BillingClient.lastFlowProductId)
        // Starting the purchase flow does not subscribe the app.
        assertFalse(app.appContainer.appRepository.isSubscribed())
    }

    @Test
    fun aRecordedPurchaseIsAcknowledgedAndTheBannerStops() {
        openFromHome()
        BillingClient.recordPurchase(app, "yearly")
        // The idle lets the purchase be acknowledged and the subscription stored.
        ShadowLooper.idleMainLooper()

        assertTrue(app.appContainer.appRepository.isSubscribed())
        // Once subscribed, the app starts the launch screen again.
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A fresh home screen adds no banner when subscribed.
        assertEquals(0, home.findViewById<FrameLayout>(R.id.l_ad_container)!!.childCount)
    }

    @Test
    fun noProductsShowTheErrorState() {
        // The next product query returns nothing, so the screen opens in its error state with the
        // plan areas hidden.
        BillingClient.emptyNextQuery = true
        val activity = openFromHome()

        assertEquals("There are no available products", activity.text(R.id.detail_action_button))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_layout)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.footer_layout)!!.visibility)
    }
}
