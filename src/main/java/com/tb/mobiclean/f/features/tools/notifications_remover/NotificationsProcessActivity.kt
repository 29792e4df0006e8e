/*
 * Acts as a blocking screen that shows an interstitial ad before opening the notification remover
 * screen. onCreate starts collecting the view model's ad events in the lifecycle scope. A loaded
 * ad is shown through the interstitial helper, whose dismiss reasons are then collected, while a
 * failed load skips the ad. Both paths end in startRemoverActivity, which opens
 * NotificationRemoverActivity and finishes this screen, and back presses are ignored so that is
 * the only way out.
 */
package com.tb.mobiclean.f.features.tools.notifications_remover

import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import adevents.AdDismissReason
import adevents.AdLoadEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.ui.binding.LottieOnlyBinding as ActivityNotificationsProcessBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.resources.LayoutRes
import app.ui.MainViewModel
import app.ui.ViewModelFactory

class NotificationsProcessActivity :
    ViewBindingActivity<ActivityNotificationsProcessBinding>(LayoutRes.NOTIFICATIONS_PROCESS, ActivityNotificationsProcessBinding::inflate) {

    private val settingsRepository = App.requireInstance().appContainer.appRepository

    private val adLoader by lazy { AdLoadManager(this, "tools_notification") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    /**
     * The factory receives the repository and the lazily built ad loader, so the loader is created
     * the first time the view model is used.
     */
    private val viewModel: MainViewModel by viewModels {
        ViewModelFactory(
            settingsRepository, adLoader
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStateCollection()
    }

    /**
     * super is not called, so a back press does nothing.
     */
    override fun onBackPressed() { // Blocked.
    }

    private fun startRemoverActivity() {
        startActivity((Intent(this, NotificationRemoverActivity::class.java)))
        finish()
    }

    private fun startStateCollection() {
        lifecycleScope.launch {
            viewModel.adEvents.collect { event ->
                when (event) {
                    is AdLoadEvent.Loading -> {} // No necessary actions.
                    is AdLoadEvent.Loaded -> interstitialHelper.show(event.ad).collect { reason ->
                        when (reason) {
                            // Only a dismissal or a failure to show moves on; any other reason
                            // leaves the screen waiting.
                            AdDismissReason.DISMISSED,
                            AdDismissReason.FAILED_TO_SHOW -> startRemoverActivity()
                            else -> {}
                        }
                    }
                    is AdLoadEvent.Failed -> startRemoverActivity()
                }
            }
        }
    }
}
