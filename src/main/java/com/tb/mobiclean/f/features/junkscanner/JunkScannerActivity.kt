/*
 * Runs a timed scan screen that scrolls installed apps' APK paths through a list, then shows an
 * interstitial ad and closes. onCreate fills the adapter and starts the scan coroutine, and every
 * ad event waits on that coroutine's Job, so the ad never appears before the animation ends. A
 * loaded ad is shown, and its dismissal, a failure to show it, or a failed load all lead to
 * closeScanner, which runs the cleanup calls and finishes the activity. Back presses do nothing,
 * so these paths are the only exits the code offers.
 */
package com.tb.mobiclean.f.features.junkscanner

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import app.cleaner.CleanerViewModel
import app.cleaner.CleanerViewModelFactory
import app.cleaner.FadingTextAdapter
import app.permission.AppRepository
import app.state.CleaningPrefs
import app.state.DeviceUtils
import app.resources.LayoutRes
import app.ui.binding.LottieListBinding as ActivityJunkScannerBinding
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity that shows an animated junk scan over the installed apps' paths
 * and manages ads.
 */
class JunkScannerActivity : ViewBindingActivity<ActivityJunkScannerBinding>(
    LayoutRes.JUNK_SCANNER,
    ActivityJunkScannerBinding::inflate
) {
    private var savedState: Bundle? = null
    private lateinit var adapter: FadingTextAdapter
    /**
     * Assigned in onCreate before observeAdState starts, so the ad collector always finds it
     * initialised.
     */
    private lateinit var scan: Job

    private val repository: AppRepository =
        App.requireInstance().appContainer.appRepository

    private val adLoader by lazy { AdLoadManager(this, "nobody_ad_2") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    /**
     * The factory receives the app-wide repository and this screen's ad loader, and the view
     * model's adEvents flow drives handleAdLoadState.
     */
    private val viewModel: CleanerViewModel by viewModels {
        CleanerViewModelFactory(repository, adLoader)
    }

    companion object {
        // Set once the scanner has been closed.
        private var closing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get all installed apps and extract their APK file paths.
        val apps = packageManager.getInstalledApplications(0)
        val texts = apps.map { it.sourceDir }.toMutableList()

        // Setup the RecyclerView adapter with some app sources.
        adapter = FadingTextAdapter(texts.subList(0, minOf(17, texts.size)))
        binding.recyclerView.adapter = adapter

        // The order matters: scan must be set before observeAdState launches the collector that
        // joins it.
        scan = startScanAnimation()
        observeAdState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Kept so that onSaveInstanceState can carry the "junk" value forward into the next saved
        // bundle.
        savedState = savedInstanceState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // When no state was restored, savedState is null, the resulting exception is caught,
            // and the bundle is saved without a "junk" entry.
            outState.putString("junk", savedState!!.getString("junk"))
        } catch (e: Exception) {
            // Ignore, safe guard.
        }
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Observes ad loading events from the view model.
     */
    private fun observeAdState() {
        lifecycleScope.launch {
            viewModel.adEvents.collect { event ->
                // The ad is shown once the scan has run its course.
                scan.join()
                handleAdLoadState(event)
            }
        }
    }

    /**
     * Shows the ad when it is ready and closes the Activity when the ad is closed.
     */
    private suspend fun handleAdLoadState(event: AdLoadEvent) {
        when (event) {
            // Show interstitial ad and react to its result
            is AdLoadEvent.Loaded -> {
                // collect suspends until the helper's flow completes, so any later ad events wait
                // behind the ad currently on screen.
                interstitialHelper.show(event.ad).collect { reason ->
                    onAdShowResult(reason)
                }
            }
            is AdLoadEvent.Loading -> {
                // No UI action needed here
            }
            is AdLoadEvent.Failed -> {
                // Close the activity
                closeScanner()
            }
        }
    }

    /**
     * Handles possible results after ad display, closing the scanner appropriately.
     */
    private fun onAdShowResult(reason: AdDismissReason) {
        when (reason) {
            AdDismissReason.FAILED_TO_SHOW -> closeScanner()
            AdDismissReason.DISMISSED -> closeScanner()
            else -> {
                // Other results need no action
            }
        }
    }

    /**
     * Closes the junk scanner activity with cleanup steps.
     */
    private fun closeScanner() {
        closing = true
        DeviceUtils.killBackgroundApps()
        CleaningPrefs.INSTANCE.markCleaned()
        finish()
    }

    /**
     * Runs a scan animation in a coroutine, stepping the adapter once per item,
     * ensuring a minimum 8-second display time.
     */
    private fun startScanAnimation() = lifecycleScope.launch {
        val start = System.currentTimeMillis()

        // itemCount is read once, so the loop runs once per initial item, which is at most 17.
        repeat(adapter.itemCount) {
            adapter.removeFirstItem()
            delay(450)
        }

        val duration = System.currentTimeMillis() - start
        // Tops the run up to 8 seconds. For example, 17 items take about 7650 ms and then wait 350
        // ms more, while 3 items take 1350 ms and wait 6650 ms.
        if (duration < 8000) {
            delay(8000 - duration)
        }
    }
}
