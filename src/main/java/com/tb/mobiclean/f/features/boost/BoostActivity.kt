/*
 * Runs a timed boost screen that removes rows from a list of optimization actions, one by one over
 * about seven seconds, while the view model loads an interstitial ad. A second coroutine collects
 * the ad events but joins the row job before handling each one, so the ad is only shown once the
 * list has finished. A failed load, a failed show or a dismissal each lead to finishBoost, which
 * records the boost, calls the background-app kill and closes the screen.
 */
package com.tb.mobiclean.f.features.boost

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import app.boost.BoostAdapter
import app.boost.BoostViewModel
import app.boost.BoostViewModelFactory
import app.state.CleaningPrefs
import app.state.DeviceUtils
import app.ui.binding.AnimatedListBinding
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.ViewBindingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BoostActivity : ViewBindingActivity<AnimatedListBinding>(
    R.layout.activity_booster,
    AnimatedListBinding::inflate
) {
    private val repository = App.requireInstance().appContainer.appRepository
    /**
     * Lazy, so it is built only when the view model factory first reads it.
     */
    private val adLoader by lazy { AdLoadManager(this@BoostActivity, "memory_ad") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this@BoostActivity) }
    private val viewModel by viewModels<BoostViewModel> {
        BoostViewModelFactory(repository, adLoader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the list of optimization actions
        val optimActions = resources.getStringArray(R.array.boost_actions).toList()
        val adapter = BoostAdapter(optimActions)

        binding.listView.adapter = adapter

        // Step through the actions, spread evenly over 7 seconds
        val rows = lifecycleScope.launch {
            val totalDuration = 7000L
            val itemCount = adapter.itemCount
            // Integer division drops any remainder. For example, 7 actions give 1000 ms each, and
            // 6 actions give 1166 ms each, 6996 ms in total.
            val delayPerItem = totalDuration / itemCount

            repeat(itemCount) {
                // A row is removed before each pause, so the last row disappears one delay before
                // the job ends.
                adapter.removeFirstItem()
                delay(delayPerItem)
            }
        }
        observeAdState(rows)
    }

    private fun observeAdState(rows: Job) {
        lifecycleScope.launch {
            viewModel.adEvents.collect { event ->
                // The ad is shown once the rows have run their course.
                rows.join()
                when (event) {
                    is AdLoadEvent.Loading -> {
                    }

                    is AdLoadEvent.Failed -> {
                        // When the load fails, the screen still closes, just without showing an
                        // ad.
                        finishBoost()
                    }

                    is AdLoadEvent.Loaded -> {
                        // Ad is ready, show it and wait for the result.
                        interstitialHelper.show(event.ad).collect { dismissReason ->
                            when (dismissReason) {
                                // Only these two reasons close the screen. The outer collect waits
                                // until this inner flow completes before it handles the next
                                // event.
                                AdDismissReason.FAILED_TO_SHOW, AdDismissReason.DISMISSED -> {
                                    finishBoost()
                                }

                                else -> {} // Other results are ignored
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun finishBoost() {
        CleaningPrefs.INSTANCE.setBoostered(true)
        DeviceUtils.killBackgroundApps()
        finish()
    }

    /**
     * Not calling super leaves the back button with no effect, so finishBoost is the only way
     * this screen closes.
     */
    override fun onBackPressed() {
    }
}
