/*
 * Holds the user on a waiting screen before the app manager while an interstitial ad is handled.
 * Ad events come from a shared view model. A failed load moves straight on. A loaded ad is shown
 * first, and the user moves on once it closes or cannot be shown.
 */
package com.tb.mobiclean.ui.features.tools.appmanager

import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.MainViewModel
import app.ui.ViewModelFactory
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.permission.AppRepository
import app.ui.binding.LottieOnlyBinding
import kotlinx.coroutines.launch
import app.resources.LayoutRes

class AppManagerProcessActivity : ViewBindingActivity<LottieOnlyBinding>(
    LayoutRes.APP_MANAGER,
    LottieOnlyBinding::inflate
) {

    /**
     * Read when the activity is constructed, so App.requireInstance() must already succeed at that
     * point.
     */
    private val prefs: AppRepository = App.requireInstance().appContainer.appRepository

    /**
     * Built lazily, only when the view model factory first runs; the string identifies this screen
     * to the loader.
     */
    private val adLoader by lazy {
        AdLoadManager(
            this,
            "tools_app_manager"
        )
    }

    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    private val viewModel: MainViewModel by viewModels {
        ViewModelFactory(prefs, adLoader)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        observeState()
    }


    private fun openAppManager() {
        startActivity(Intent(this, AppManagerActivity::class.java))
        // Finishing drops this screen from the back stack, so leaving the app manager does not
        // return here.
        finish()
    }


    private fun observeState() {
        // Collection is cancelled with the activity's lifecycle scope.
        lifecycleScope.launch {
            viewModel.adEvents.collect { event ->

                when (event) {

                    is AdLoadEvent.Loading -> {
                        // loading
                    }

                    is AdLoadEvent.Failed -> {
                        openAppManager()
                    }

                    is AdLoadEvent.Loaded -> {

                        // This inner collect suspends the outer one, so no further ad events are
                        // handled until the show flow completes.
                        interstitialHelper.show(event.ad)
                            .collect { reason ->

                                when (reason) {

                                    // Only these two outcomes move on; any other reason keeps the
                                    // user here.
                                    AdDismissReason.FAILED_TO_SHOW,
                                    AdDismissReason.DISMISSED -> {

                                        openAppManager()
                                    }

                                    else -> Unit
                                }
                            }
                    }
                }
            }
        }
    }

    // Back press is ignored on this screen.
    override fun onBackPressed() {
    }
}
