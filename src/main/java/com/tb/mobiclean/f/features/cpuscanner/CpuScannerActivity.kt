package com.tb.mobiclean.f.features.cpuscanner

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.permission.AppRepository
import app.ads.InterstitialAdHelper
import app.state.AppInfoCache
import app.state.CleaningPrefs
import app.state.DeviceUtils
import databinding.ActivityCpuScannerBinding
import com.tb.mobiclean.App
import app.model.AppModel
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.ads.AdLoadManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ads.data.AdData
import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.resources.LayoutRes
import cpuscan.ProcessAdapter
import app.ui.MainViewModel
import app.ui.ViewModelFactory
import kotlinx.coroutines.Job

class CpuScannerActivity :
    ViewBindingActivity<ActivityCpuScannerBinding>(
        LayoutRes.ACTIVITY_CPU_SCANNER,
        ActivityCpuScannerBinding::inflate
    ) {

    private lateinit var adapter: ProcessAdapter

    private lateinit var scanJob: Job

    private val repository: AppRepository =
        App.requireInstance().appContainer.appRepository

    /**
     * Ad loader for this screen.
     */
    private val adLoader by lazy {
        AdLoadManager(
            context = this,
            placementKey = "nobody_ad_1"
        )
    }

    /**
     * Interstitial show helper with a coroutine interface.
     */
    private val interstitialHelper by lazy {
        InterstitialAdHelper(this)
    }

    /**
     * ViewModel built with the repository and the ad loader.
     */
    private val viewModel: MainViewModel by viewModels {
        ViewModelFactory(repository, adLoader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before startScanTicker, which reads adapter.itemCount; the lateinit adapter
        // would otherwise throw.
        setupRecycler()
        startScanTicker()
        collectAdState()
    }

    // ---------------------------------------------------------------------
    // UI SETUP
    // ---------------------------------------------------------------------

    private fun setupRecycler() {
        // The cast throws ClassCastException if getApps returns a list that is not an ArrayList.
        val apps = AppInfoCache.INSTANCE.getApps(this) as ArrayList<AppModel>

        adapter = ProcessAdapter(apps)
        binding.listView.adapter = adapter

        binding.listView.itemAnimator?.apply {
            removeDuration = 200L
        }
    }

    // ---------------------------------------------------------------------
    // SCAN ANIMATION
    // ---------------------------------------------------------------------

    // Steps through the list over about seven seconds, then runs the cleanup.
    private fun startScanTicker() {
        // coerceAtLeast(1) keeps an empty list from dividing by zero. The total stays near 7 s,
        // but integer division can shorten it: 14 items give 500 ms each, while 3 items give 2333
        // ms each, for 6999 ms.
        val steps = adapter.itemCount.coerceAtLeast(1)
        val delayMs = 7000L / steps

        scanJob = lifecycleScope.launchWhenStarted {
            repeat(steps) {
                adapter.processNext()
                delay(delayMs)
            }

            // Runs only after every step of the loop has finished.
            DeviceUtils.killBackgroundApps()
        }
    }

    // ---------------------------------------------------------------------
    // ADS
    // ---------------------------------------------------------------------

    private fun collectAdState() {

        lifecycleScope.launch {

            // A failed load also closes the screen, so the user is not left waiting for an ad.
            viewModel.adEvents.collect { event ->
                when (event) {

                    // Ad request started
                    is AdLoadEvent.Loading -> {
                    }

                    // Ad successfully loaded
                    is AdLoadEvent.Loaded -> {
                        handleAdLoaded(event.ad)
                    }

                    // Ad failed to load
                    is AdLoadEvent.Failed -> {
                        finishScanner()
                    }

                    // Other events are ignored
                    else -> Unit
                }
            }

        }
    }

    // ---------------------------------------------------------------------
    // AD HANDLERS
    // ---------------------------------------------------------------------

    /**
     * Shows the interstitial and leaves the screen once it is dismissed
     * or fails to show.
     */
    private suspend fun handleAdLoaded(ad: AdData) {

        // The outer ad-event collector is suspended here, so later ad events wait until this show
        // flow completes.
        interstitialHelper.show(ad).collect { reason ->

            when (reason) {

                AdDismissReason.DISMISSED,
                AdDismissReason.FAILED_TO_SHOW -> {
                    finishScanner()
                }

                else -> Unit
            }
        }
    }

    private suspend fun finishScanner() {
        // Both the load-failure and the dismiss/show-failure paths come through here, so the
        // cooled mark is recorded before the screen closes either way, once the steps and the
        // cleanup have run.
        scanJob.join()
        CleaningPrefs.INSTANCE.markCooled()
        finish()
    }

    // ---------------------------------------------------------------------
    // BACK PRESS
    // ---------------------------------------------------------------------

    override fun onBackPressed() {
    }
}
