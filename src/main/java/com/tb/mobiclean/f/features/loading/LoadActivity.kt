/*
 * Shows a spinning image while an ad loads, then moves on to BaseActivity once the ad flow ends.
 * The view model is built from the app repository and the splash AdLoadManager, and it emits
 * AdLoadEvents that observeAds collects in lifecycleScope. A Loaded event hands the ad to
 * InterstitialAdHelper and waits on its dismiss reasons, while a Failed event navigates at once.
 * navigateToHome stops the animation, starts BaseActivity and finishes this screen, so back does
 * not return to it.
 */
package com.tb.mobiclean.f.features.loading

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.SpinAnimation
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.ads.AdLoadManager
import kotlinx.coroutines.launch
import app.ads.InterstitialAdHelper
import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.resources.LayoutRes
import app.ui.binding.TwoImageBinding
import app.ui.MainViewModel
import app.ui.ViewModelFactory

class LoadActivity : ViewBindingActivity<TwoImageBinding>(
    LayoutRes.loadScreen,
    TwoImageBinding::inflate
) {

    private val preferences = App.Companion.requireInstance().appContainer.appRepository
    /**
     * Created on first access, which happens when the view model factory first builds the view
     * model.
     */
    private val splashAd by lazy { AdLoadManager(this, "splash_ad") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }
    private val viewModel: MainViewModel by viewModels { ViewModelFactory(preferences, splashAd) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(this::class.java.simpleName, "onCreate: ")
        binding.secondImage.startAnimation(SpinAnimation())
        observeAds()
    }

    private var navigating = false

    private fun navigateToHome() {
        binding.secondImage.clearAnimation()
        navigating = true
        startActivity(Intent(this, BaseActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(this::class.java.simpleName, "onDestroy: ")
    }

    override fun onPause() {
        super.onPause()
        Log.e(this::class.java.simpleName, "onPause: ")
    }

    private fun observeAds() {
        lifecycleScope.launch {
            // Events are handled one at a time, so while an interstitial's reasons are being
            // collected, later ad events wait; collection ends when lifecycleScope is cancelled.
            viewModel.adEvents.collect { event ->
                when (event) {
                    is AdLoadEvent.Loaded -> {
                        // Leave the screen once the interstitial is closed or cannot be shown
                        interstitialHelper.show(event.ad).collect { reason ->
                            when (reason) {
                                // Both a normal close and a show failure end on the home screen;
                                // any other reason leaves the loading screen up.
                                AdDismissReason.DISMISSED,
                                AdDismissReason.FAILED_TO_SHOW -> navigateToHome()
                                else -> Unit
                            }
                        }
                    }
                    is AdLoadEvent.Failed -> navigateToHome()
                    else -> Unit
                }
            }
        }
    }
}
