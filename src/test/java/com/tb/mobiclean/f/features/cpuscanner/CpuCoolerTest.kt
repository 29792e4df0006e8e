package com.tb.mobiclean.f.features.cpuscanner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.state.CleaningPrefs
import com.tb.mobiclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private fun installApps(vararg names: String) {
        val app = RuntimeEnvironment.getApplication()
        for (name in names) {
            val apk = File.createTempFile(name, ".apk")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply {
                    packageName = name
                    publicSourceDir = apk.path
                    sourceDir = apk.path
                    nonLocalizedLabel = name
                }
            })
        }
    }

    @Test
    fun scannerStepsThroughTheAppsAndFinishesCooledAfterTheAd() {
        installApps("com.example.notes", "com.example.game")
        val scanner = Robolectric.buildActivity(CpuScannerActivity::class.java).setup().get()
        val list = scanner.findViewById<RecyclerView>(R.id.list_view)!!
        assertEquals(1, list.adapter!!.itemCount)

        // The ad is loaded, shown and closed at once; the screen still waits for its steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(scanner.isFinishing)
        assertFalse(CleaningPrefs.INSTANCE.isCooled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(scanner.isFinishing)
        assertTrue(CleaningPrefs.INSTANCE.isCooled)
    }
}
