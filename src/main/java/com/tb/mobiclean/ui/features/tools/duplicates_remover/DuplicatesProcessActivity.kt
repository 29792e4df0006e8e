/*
 * Stands between the user and the duplicates remover while an interstitial ad is loaded and shown.
 * Events from the view model decide when to move on: at once if loading fails, or after the shown
 * ad is dismissed or fails to display. Moving on starts the remover screen and closes this one.
 */
package com.tb.mobiclean.ui.features.tools.duplicates_remover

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
import app.permission.AppRepository
import app.ui.MainViewModel
import app.ui.ViewModelFactory
import app.ui.binding.LottieOnlyBinding
import kotlinx.coroutines.launch
import app.resources.LayoutRes

class DuplicatesProcessActivity : ViewBindingActivity<LottieOnlyBinding>(
    LayoutRes.DUPLICATES,
    LottieOnlyBinding::inflate
) {

    /**
     * Taken from the application container at construction, before onCreate runs.
     */
    private val prefs: AppRepository = App.requireInstance().appContainer.appRepository

    /**
     * Lazy, so the loader is created only when the view model factory first asks for it.
     */
    private val adLoader by lazy {
        AdLoadManager(
            this,
            "tools_duplicates"
        )
    }

    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    /**
     * The factory is only used when no stored MainViewModel exists for this activity.
     */
    private val viewModel: MainViewModel by viewModels {
        ViewModelFactory(prefs, adLoader)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        observeState()
    }


    private fun openDuplicates() {
        startActivity(Intent(this, DuplicatesRemoverActivity::class.java))
        // Closing here keeps the back stack free of this waiting screen.
        finish()
    }


    private fun observeState() {
        lifecycleScope.launch {
            // Loading events change nothing, so the current layout stays visible until a result
            // arrives.
            viewModel.adEvents.collect { event ->

                when (event) {

                    is AdLoadEvent.Loading -> {}

                    is AdLoadEvent.Failed -> {
                        openDuplicates()
                    }

                    is AdLoadEvent.Loaded -> {

                        // The outer collector waits here until the show flow ends, so later ad
                        // events queue behind it.
                        interstitialHelper.show(event.ad)
                            .collect { reason ->
                                when (reason) {
                                    // Any reason other than these two leaves the user on this
                                    // screen.
                                    AdDismissReason.DISMISSED,
                                    AdDismissReason.FAILED_TO_SHOW -> {
                                        openDuplicates()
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
