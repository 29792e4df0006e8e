package app.cleaner

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.state.CleaningPrefs
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.junkscanner.JunkScannerActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    @Test
    fun pageCleansThroughScannerAndShowsCleanedState() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = JunkCleanerFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val size = CleaningPrefs.INSTANCE.garbageSize
        assertEquals("$size MB", page.binding.trailingText.text.toString())
        assertEquals(page.getString(R.string.button_clean), page.binding.actionButton.text.toString())

        page.binding.actionButton.performClick()
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(JunkScannerActivity::class.java.name, intent.component!!.className)

        val scanner = Robolectric.buildActivity(JunkScannerActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!scanner.get().isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(scanner.get().isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isCleaned)

        host.pause().resume()
        assertEquals("0 MB", page.binding.trailingText.text.toString())
        assertEquals(page.getString(R.string.button_cleaned), page.binding.actionButton.text.toString())
        page.binding.actionButton.performClick()
        assertNull(shadowOf(host.get()).nextStartedActivity)
    }

    @Test
    fun scannerStillCleansWhenTheAdFailsToLoad() {
        MaxInterstitialAd.failNextLoad = true
        val scanner = Robolectric.buildActivity(JunkScannerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(scanner.get().isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isCleaned)
    }
}
