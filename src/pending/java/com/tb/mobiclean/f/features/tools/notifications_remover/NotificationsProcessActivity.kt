package com.tb.mobiclean.f.features.tools.notifications_remover

import adload.AdLoadManager
import app.ads.InterstitialAdHelper
import adstate.AdDismissReason
import adstate.AdLoadEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import databinding.ActivityNotificationsProcessBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import layouts.ScreenLayout
import notification.NotificationViewModel
import notification.NotificationViewModelFactory

class NotificationsProcessActivity :
    ViewBindingActivity<ActivityNotificationsProcessBinding>(ScreenLayout.NOTIFICATIONS_PROCESS, ActivityNotificationsProcessBinding::inflate) {

    private val settingsRepository = App.instance().appContainer.appRepository()

    private val adManager by lazy { AdLoadManager(this, "tools_notification") }
    private val listAdapter by lazy { InterstitialAdHelper(this) }

    private val viewModel: NotificationViewModel by viewModels {
        NotificationViewModelFactory(
            settingsRepository, adManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStateCollection()
    }

    /**
     * Back does nothing, so this screen can only be left through an ad event that opens the
     * remover screen.
     */
    override fun onBackPressed() { // Blocked.
    }

    private fun startRemoverActivity() =
        startActivity((Intent(this, NotificationRemoverActivity::class.java)))

    private fun startStateCollection() {
        // Collection is tied to this activity's lifecycle and stops when it is destroyed.
        lifecycleScope.launch {
            viewModel.adEvents().collect { event ->
                when (event) {
                    is AdLoadEvent.Loading -> {} // No necessary actions.
                    is AdLoadEvent.Show -> listAdapter.showAd(event.data).collect { reason ->
                        when (reason) {
                            // A normal dismissal and a failure to show both continue to the
                            // remover screen, so a broken ad does not strand the user here. Other
                            // reasons are ignored.
                            AdDismissReason.DISMISSED,
                            AdDismissReason.FAILED_TO_SHOW -> startRemoverActivity()
                            else -> {}
                        }
                    }
                    is AdLoadEvent.Skipped -> startRemoverActivity()
                }
            }
        }
    }
}
