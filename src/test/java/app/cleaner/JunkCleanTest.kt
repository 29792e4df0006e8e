/*
 * Robolectric tests of the junk cleaning path. With one extra package installed, page 1 of the
 * home pager shows the stored garbage size and a clean button, and the button starts
 * JunkScannerActivity. The scanner's list empties over simulated time before it finishes and marks
 * the prefs as cleaned, after which the page shows 0 MB and a second click starts nothing. The
 * second test fails the ad load and checks that the scanner still finishes.
 */
package app.cleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.state.CleaningPrefs
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.junkscanner.JunkScannerActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    @Test
    fun pageCleansThroughScannerAndShowsCleanedState() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the scanner one more installed app, with an APK path, to list.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = "/data/app/notes.apk" }
        })
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // Selecting page 1 and idling the looper lets the pager attach the junk page before it is
        // looked up.
        home.get().findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.get().supportFragmentManager.fragments.filterIsInstance<JunkCleanerFragment>().single()

        // The expected text is built from CleaningPrefs rather than a fixed number, so it holds
        // whatever size is stored.
        assertEquals("${CleaningPrefs.INSTANCE.garbageSize} MB", page.binding.trailingText.text.toString())
        assertEquals(app.getString(R.string.button_clean), page.binding.actionButton.text.toString())

        page.binding.actionButton.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(JunkScannerActivity::class.java.name, intent.component!!.className)

        // The ad is loaded at once; it waits until the list has run.
        val scanner = Robolectric.buildActivity(JunkScannerActivity::class.java, intent).setup().get()
        val list = scanner.findViewById<RecyclerView>(R.id.list)!!
        // 300 simulated milliseconds, enough for the first step but not for the whole run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Two installed apps' paths; the first step removes one at once.
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(scanner.isFinishing)
        // Midway through the run, the prefs are not yet marked as cleaned.
        assertFalse(CleaningPrefs.INSTANCE.isCleaned)
        // Nine more seconds let the list run out and the scanner close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(scanner.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isCleaned)

        home.pause().resume()
        // After cleaning, the size reads zero and the button shows its cleaned label.
        assertEquals("0 MB", page.binding.trailingText.text.toString())
        assertEquals(app.getString(R.string.button_cleaned), page.binding.actionButton.text.toString())
        page.binding.actionButton.performClick()
        // Once cleaned, the button starts no scanner.
        assertNull(shadowOf(home.get()).nextStartedActivity)
    }

    @Test
    fun scannerStillFinishesWhenTheAdFailsToLoad() {
        MaxInterstitialAd.failNextLoad = true
        val scanner = Robolectric.buildActivity(JunkScannerActivity::class.java).setup()
        // Nine seconds suffice even when no ad is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(scanner.get().isFinishing)
    }
}
