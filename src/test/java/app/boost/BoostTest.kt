/*
 * Robolectric tests of the RAM boost path. In the first test, the home page's BoostFragment shows
 * the not-boosted state, and its button starts BoostActivity, whose four rows empty over simulated
 * time before it finishes and stores the boosted flag. The page then shows the boosted state and
 * answers a second click with a message instead of a new activity. The second test makes the ad
 * load fail and checks that BoostActivity still finishes and sets the flag. Time moves only when
 * the main looper is idled for a set duration, so every timing assert follows an idle call.
 */
package app.boost

import android.app.ActivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.CleaningPrefs
import app.state.DeviceUtils
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.boost.BoostActivity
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import kotlin.math.roundToLong

@RunWith(RobolectricTestRunner::class)
class BoostTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pageZeroBoostsThroughBoostActivityAndShowsBoostedState() {
        // CleaningPrefs keeps the first test's preferences for the whole run.
        CleaningPrefs.INSTANCE.setBoostered(false)
        // shl 20 turns megabytes into bytes: 4096 MB in total and 3072 MB free, so 4096 shl 20 is
        // 4294967296.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4096L shl 20; availMem = 3072L shl 20 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // The expected figures use the total as DeviceUtils reads it, converted from KB to MB.
        val total = DeviceUtils.readTotalMemKb() / 1024
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val page = home.get().supportFragmentManager.fragments.filterIsInstance<BoostFragment>().single()
        val binding = page.binding

        assertEquals(app.getString(R.string.status_not_boosted), binding.title.text.toString())
        assertEquals(app.getString(R.string.btn_boost), binding.button.text.toString())
        // Before a boost, the used figure is 1024 MB plus 80% of the rest. With a total of 4096
        // that is 1024 + 0.8 × 3072 = 3481.6, shown as 3482 MB.
        assertEquals("${(1024 + 0.8 * (total - 1024)).roundToLong()} MB/ ${total.toInt()} MB", binding.subtitle.text.toString())

        binding.button.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(BoostActivity::class.java.name, intent.component!!.className)
        val boost = Robolectric.buildActivity(BoostActivity::class.java, intent).setup().get()
        val rows = boost.findViewById<RecyclerView>(R.id.listView)!!.adapter!!
        // After one simulated second, all four rows are still listed and the activity is still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, rows.itemCount)
        assertFalse(boost.isFinishing)
        // Seven more seconds, eight in all, empty the list and finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(0, rows.itemCount)
        assertTrue(boost.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isBoostered())

        // The asserts below rely on this pause and resume to refresh the page from the stored
        // flag.
        home.pause().resume()
        assertEquals(app.getString(R.string.status_boosted), binding.title.text.toString())
        assertEquals(app.getString(R.string.btn_boosted), binding.button.text.toString())
        // After a boost, the used figure drops to the 1024 MB floor.
        assertEquals("1024 MB/ ${total.toInt()} MB", binding.subtitle.text.toString())
        binding.button.performClick()
        ShadowLooper.idleMainLooper()
        // A second click starts nothing; the refusal shows up instead as a text somewhere in the
        // window.
        assertNull(shadowOf(home.get()).nextStartedActivity)
        assertTrue(texts(home.get().window.decorView).contains(app.getString(R.string.already_boosted)))
    }

    @Test
    fun boostStillFinishesWhenTheAdFailsToLoad() {
        // Makes the next interstitial load fail, so the boost has to finish without an ad.
        MaxInterstitialAd.failNextLoad = true
        val boost = Robolectric.buildActivity(BoostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(boost.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isBoostered())
    }

    /**
     * Collects every TextView's text, depth first; views of any other kind contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
