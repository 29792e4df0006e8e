package com.tb.mobiclean.ui.features

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.junkscanner.JunkScannerActivity
import com.tb.mobiclean.ui.features.noads.NoAdsActivity
import com.tb.mobiclean.view.widgets.NotificAction
import org.junit.Assert.assertEquals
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
class BaseActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun homeShowsTitledPagesDrawerAvatarBannerAndClosesOnBroadcast() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        val titles = listOf(R.string.title_boost, R.string.junk_cleaner_title, R.string.title_cpu_cooler, R.string.battery_saver).map { app.getString(it) }
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(titles[0], activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.l_ad_container)!!.childCount)

        val drawer = activity.findViewById<RecyclerView>(R.id.rvNavItems)!!
        drawer.measure(0, 0)
        drawer.layout(0, 0, 600, 1200)
        val started = (0 until 3).map {
            drawer.getChildAt(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_SEND, (started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_email),
            started[1].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        assertEquals("https://privacy.example/privacy-policy", started[2].dataString)

        activity.findViewById<View>(R.id.nav_icon_view)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)

        activity.findViewById<View>(R.id.avatar_view)!!.performClick()
        assertEquals(NoAdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        app.sendBroadcast(Intent("com.tb.mobiclean.tools.INTENT_CLOSE_ACTIVITY"))
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationActionOpensItsPageAndStartsItsOptimisation() {
        val intent = Intent(app, BaseActivity::class.java).putExtra("ACTION_NOTIFICATION_KEY", NotificAction.JUNK)
        val activity = Robolectric.buildActivity(BaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        assertEquals(JunkScannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
