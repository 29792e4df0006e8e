/*
 * Tests the battery saver page of the home pager together with the screens it opens. openPage
 * starts the home activity on page 3 and returns both the controller and the fragment, since later
 * steps need the host to start activities and to pause and resume. The tests apply a preset mode
 * and watch the score fall, store ticked items for the custom mode, and check the Bluetooth
 * permission path. Mode choice and restrictions are kept in CleaningPrefs and BatteryModeManager,
 * which the page rereads on resume.
 */
package com.tb.mobiclean.features.battsaver

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.state.CleaningPrefs
import app.ui.BatteryModeManager
import app.ui.binding.CheckItemBinding
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.battsaver.custom.ModeActivity
import android.view.View
import app.ui.ModeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BatterySaverTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The home screen on page 3. */
    private fun openPage(): Pair<ActivityController<BaseActivity>, BatterySaverFragment> {
        // setup runs create through resume; the idle lets the pager create the page before the
        // fragment is looked up, and single() fails unless exactly one is found.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        host.get().findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 3
        ShadowLooper.idleMainLooper()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<BatterySaverFragment>().single()
        return host to page
    }

    @Test
    fun savingAModeAppliesItAndReturns() {
        // With Bluetooth connect granted the button applies the mode; the last test shows the path
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val (host, page) = openPage()
        assertEquals(app.getString(R.string.battery_saver), host.get().findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        // Four modes, and the page opens on the first, whose subtitle reads -35.
        assertEquals(4, page.binding.pager.adapter!!.itemCount)
        assertEquals("${BatteryModeManager.getCurrentScore()}", page.binding.title.text.toString())
        assertEquals("-35", page.binding.subtitle.text.toString())

        // Without smooth scrolling the page change and its subtitle update happen at once.
        page.binding.pager.setCurrentItem(2, false)
        assertEquals("-70", page.binding.subtitle.text.toString())
        // Taken before applying so the drop can be checked after returning.
        val scoreBefore = BatteryModeManager.getCurrentScore()
        page.binding.button.performClick()

        // The click saves the mode name and starts the saver screen.
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(DefaultSaverActivity::class.java.name, started.component!!.className)
        assertEquals("full", CleaningPrefs.INSTANCE.modeName)
        val saver = Robolectric.buildActivity(DefaultSaverActivity::class.java, started).setup().get()
        // Nine seconds run the saver's steps until it finishes, leaving extreme mode on and its
        // list empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(saver.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isExtremeMode)
        assertEquals(0, saver.findViewById<RecyclerView>(R.id.listView)!!.adapter!!.itemCount)
        // Back on the page: background processes and network load are handled, their 30 points gone.
        host.pause().resume()
        assertEquals("${scoreBefore - 30}", page.binding.title.text.toString())
    }

    @Test
    fun customModeStoresTheTickedRestrictions() {
        val (host, page) = openPage()
        // Page 3 is the custom mode; with nothing ticked its subtitle is -0.
        page.binding.pager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper()
        assertEquals("-0", page.binding.subtitle.text.toString())
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = page.binding.pager.getChildAt(0) as RecyclerView
        assertTrue(pages.findViewHolderForAdapterPosition(3)!!.itemView.isSelected)
        // The custom page's holder reused for another mode drops its background and click.
        val modes = pages.adapter as ModeAdapter
        // One holder bound first to position 3 and then to position 0, as recycling would.
        val reused = modes.createViewHolder(pages, 0).also { modes.bindViewHolder(it, 3); modes.bindViewHolder(it, 0) }
        assertEquals(View.GONE, reused.itemView.findViewById<View>(R.id.card_background)!!.visibility)
        assertFalse(reused.itemView.hasOnClickListeners())
        assertFalse(reused.itemView.isSelected)
        pages.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(ModeActivity::class.java.name, started.component!!.className)

        val editor = Robolectric.buildActivity(ModeActivity::class.java, started).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(i: Int) = CheckItemBinding.bind(rows.findViewHolderForAdapterPosition(i)!!.itemView)
        // Ticking rows 0 and 2 stores the items [0, 3], which the page then shows as -35.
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
        // Without the grant the first click launches the system permission request; it is never
        // answered.
        page.binding.button.performClick()
        val request = shadowOf(host.get()).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)

        // The second click shows a dialog offering the settings instead of asking again, and
        // starts no activity.
        page.binding.button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.battery_open_settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
    }
}
