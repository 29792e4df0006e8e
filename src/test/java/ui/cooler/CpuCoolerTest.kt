/*
 * A Robolectric test walks the CPU cooler from the home screen's third tab through the scanner
 * activity and back. Installed packages and a sticky battery broadcast are the inputs the page
 * reads. The scanner's end is seen through the shared CleaningPrefs.INSTANCE.isCooled flag, which
 * the page shows after the home activity resumes. Fake time on the main looper paces the scanner's
 * steps.
 */
package ui.cooler

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.main.TabsAdapter
import app.state.CleaningPrefs
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.cpuscanner.CpuScannerActivity
import com.tb.mobiclean.ui.features.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CpuCoolerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each package gets its name as label and an empty temp file as its apk path, so code that
     * reads the source dir finds a real file.
     */
    private fun installApps(vararg names: String) {
        for (name in names) {
            val apk = File.createTempFile(name, ".apk")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    publicSourceDir = apk.path
                    nonLocalizedLabel = name
                }
            })
        }
    }

    @Test
    fun pageCoolsThroughScannerWhichStepsThroughTheAppsThenShowsCooledState() {
        installApps("com.example.notes", "com.example.game")
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val pager = home.get().findViewById<ViewPager>(R.id.view_pager)!!
        // Tab 2 is the cooler page; idling lets the pager create it before getItem(2) is read.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val page = (pager.adapter as TabsAdapter).getItem(2) as CpuCoolerFragment
        // The broadcast is sticky, so the page gets the reading even if it registers afterwards;
        // EXTRA_TEMPERATURE is in tenths of a degree, so 315 is 31.5, and 31.5 + 8 gives the
        // 39.5°C below.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315))
        shadowOf(Looper.getMainLooper()).idle()

        // Hot: the reading plus 8 degrees, and one row ("size") per installed user app.
        assertEquals("39.5°C", page.binding.subtitleText.text.toString())
        // The row count matches the two packages installed at the start.
        assertEquals(app.getString(R.string.status_hot), page.binding.footerText.text.toString())
        assertEquals(2, page.binding.recyclerView.adapter!!.itemCount)
        page.binding.actionButton.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(CpuScannerActivity::class.java.name, intent.component!!.className)

        // Two apps, 3.5 s each; the ad comes and goes at once, and the screen waits for the steps.
        val scanner = Robolectric.buildActivity(CpuScannerActivity::class.java, intent).setup().get()
        val list = scanner.findViewById<RecyclerView>(R.id.list_view)!!
        // Rows exist only after measure and layout, so getChildAt(0) needs this.
        list.measure(0, 0)
        list.layout(0, 0, 600, 1200)
        // The scanner shows one app at a time, starting with com.example.game, the second one
        // installed.
        assertEquals("com.example.game", list.getChildAt(0).findViewById<TextView>(R.id.header_label_text)!!.text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        // At 3500 ms the first step ends: the list is empty but the scanner is still open and the
        // flag unset; at 7000 ms in all the scan ends, sets the flag and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(scanner.isFinishing)
        assertFalse(CleaningPrefs.INSTANCE.isCooled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(scanner.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isCooled)

        // Cooled: the plain reading, no list, and the action only tells that it is done.
        home.pause().resume()
        // The pause and resume above make the page read the flag and battery again; cooled,
        // nothing is added to the 31.5 reading.
        assertEquals("31.5°C", page.binding.subtitleText.text.toString())
        assertEquals(app.getString(R.string.status_cooled), page.binding.footerText.text.toString())
        assertNull(page.binding.recyclerView.adapter)
        page.binding.actionButton.performClick()
        // The scanner intent was consumed earlier, so null means this click started nothing.
        assertNull(shadowOf(home.get()).nextStartedActivity)
    }
}
