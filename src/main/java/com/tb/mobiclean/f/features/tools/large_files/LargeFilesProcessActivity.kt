/*
 * Runs the hand-off screen between the large files tool entry and LargeFilesActivity, showing only
 * an animation layout while it waits on the view model's ad events. A loaded ad is shown as an
 * interstitial, and its dismissal, a failure to show it, or a failed load all lead to the same
 * exit that opens LargeFilesActivity and finishes this screen. Back presses are ignored, so
 * leaving goes through one of those ad outcomes.
 */
package com.tb.mobiclean.f.features.tools.large_files

import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.ui.MainViewModel
import app.ui.ViewModelFactory
import app.ui.binding.LottieOnlyBinding
import kotlinx.coroutines.launch
import app.resources.LayoutRes

class LargeFilesProcessActivity :
    ViewBindingActivity<LottieOnlyBinding>(
        LayoutRes.activity_large_files_process,
        LottieOnlyBinding::inflate
    ) {

    private val settings = App.requireInstance().appContainer.appRepository
    private val adLoader by lazy { AdLoadManager(this, "tools_large_files") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    /**
     * The factory receives the lazy adLoader, so the AdLoadManager is first built when the view
     * model is created on its first access in collectState.
     */
    private val viewModel: MainViewModel by viewModels { ViewModelFactory(settings, adLoader) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectState()
    }

    /**
     * Finishing here keeps this screen off the back stack, so returning from LargeFilesActivity
     * does not land on the animation.
     */
    private fun openLargeFilesFromAd() {
        startActivity(Intent(this, LargeFilesActivity::class.java))
        finish()
    }

    // Shows the loaded ad and moves on to the large files screen once it closes or fails
    private fun collectState() {
        lifecycleScope.launch {
            viewModel.adEvents.collect{
                when(it){
                    is AdLoadEvent.Loaded -> {
                        // This inner collect suspends the outer one, so no further adEvents are
                        // handled until the interstitial's flow completes.
                        interstitialHelper.show(it.ad).collect {
                            when (it) {
                                AdDismissReason.DISMISSED -> openLargeFilesFromAd()
                                AdDismissReason.FAILED_TO_SHOW -> openLargeFilesFromAd()
                                else -> {}
                            }
                        }
                    }
                    is AdLoadEvent.Loading -> {}
                    is AdLoadEvent.Failed -> openLargeFilesFromAd()
                    else -> {}
                }
            }
        }
    }

    /**
     * With no super call, the back button does nothing here.
     */
    override fun onBackPressed() {}
}
