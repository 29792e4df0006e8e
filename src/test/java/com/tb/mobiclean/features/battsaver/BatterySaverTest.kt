package com.tb.mobiclean.features.battsaver

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.state.CleaningPrefs
import app.ui.BatteryModeManager
import app.ui.binding.CheckBinding
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.battsaver.custom.ModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BatterySaverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPage(): Pair<ActivityController<AppCompatActivity>, BatterySaverFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = BatterySaverFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return host to page
    }

    @Test
    fun savingAModeAppliesItAndReturns() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val (host, page) = openPage()
        assertEquals(4, page.binding.pager.adapter!!.itemCount)
        assertEquals("${BatteryModeManager.getCurrentScore()}", page.binding.title.text.toString())
        assertEquals("-35", page.binding.subtitle.text.toString())

        page.binding.pager.setCurrentItem(2, false)
        assertEquals("-70", page.binding.subtitle.text.toString())
        val scoreBefore = BatteryModeManager.getCurrentScore()
        page.binding.button.performClick()

        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(DefaultSaverActivity::class.java.name, started.component!!.className)
        assertEquals("full", CleaningPrefs.INSTANCE.modeName)
        val saver = Robolectric.buildActivity(DefaultSaverActivity::class.java, started).setup().get()
        // The actions wait on the lifecycle's pausing dispatcher, whose delays run in real time.
        val deadline = System.currentTimeMillis() + 15_000
        while (!saver.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(saver.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isExtremeMode)
        // Background processes and network load are marked as handled: their 30 points are gone.
        assertEquals(scoreBefore - 30, BatteryModeManager.getCurrentScore())
        assertEquals(0, saver.findViewById<RecyclerView>(R.id.listView)!!.adapter!!.itemCount)
    }

    @Test
    fun customModeStoresTheTickedRestrictions() {
        val (host, page) = openPage()
        page.binding.pager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper()
        assertEquals("-0", page.binding.subtitle.text.toString())
        val pages = page.binding.pager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(ModeActivity::class.java.name, started.component!!.className)

        val editor = Robolectric.buildActivity(ModeActivity::class.java, started).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(i: Int) = CheckBinding.bind(rows.findViewHolderForAdapterPosition(i)!!.itemView)
        row(0).checkBox.performClick()
        row(2).checkBox.performClick()
        editor.findViewById<android.view.View>(R.id.doneButton)!!.performClick()

        assertTrue(editor.isFinishing)
        assertEquals(listOf(0, 3), BatteryModeManager.getCustomModeItems())
        host.pause().resume()
        assertEquals("-35", page.binding.subtitle.text.toString())
    }

    @Test
    fun deniedBluetoothAsksOnceThenOffersTheSettings() {
        val (host, page) = openPage()
        page.binding.button.performClick()
        val request = shadowOf(host.get()).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)

        page.binding.button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.battery_open_settings), dialog.getButton(-1).text.toString())
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
    }
}
