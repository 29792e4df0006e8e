/*
 * Runs the notification remover tool screen, starting with
 * PermissionManager.ensureNotificationListener and loading the list once that step reports back or
 * the listener settings screen returns. loadContent wires the RecyclerView, subscribes to the view
 * model's progress list and ad events, asks it to load progress and reveals the animation and
 * title. A loaded interstitial is shown, and its dismissal, a failure to show it, or a failed ad
 * load all open BaseActivity. A private main-thread scope is handed to the permission manager and
 * cancelled when the settings result arrives and in onDestroy.
 */
package com.tb.mobiclean.f.features.tools.notifications_remover

import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.ads.InterstitialAdHelper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.ViewBindingActivity
import app.ui.binding.LottieTextListBinding as ActivityNotificationRemoverBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.NotificationViewModel
import notification.NotificationViewModelFactory
import notificationlist.NotificationAdapter
import app.resources.AnimationRes
import app.resources.LayoutRes
import app.permission.PermissionManager

class NotificationRemoverActivity : ViewBindingActivity<ActivityNotificationRemoverBinding>(
    LayoutRes.activity_notification_remover,
    ActivityNotificationRemoverBinding::inflate
) {

    private val settings = App.requireInstance().appContainer.appRepository
    private val adLoader by lazy { AdLoadManager(this, "tools_notification") }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }

    private val viewModel: NotificationViewModel by viewModels { NotificationViewModelFactory(settings, adLoader) }
    private val permissionManager: PermissionManager = App.requireInstance().appContainer.permissionManager
    // Coroutine scope
    private val scope = CoroutineScope(Dispatchers.Main)

    // Result launcher
    private val listenerSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onListenerSettingsResult(result) }

    // Adapter
    private val adapter = NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallows back presses on this screen
        onBackPressedDispatcher.addCallback {}

        // Both callbacks call loadContent, so the content loads on either outcome the manager
        // reports.
        permissionManager.ensureNotificationListener(this,scope, listenerSettingsLauncher, { loadContent() }, { loadContent() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope here stops any work the permission manager still has running in it
        // after the activity is gone.
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The animation is set again on every resume, so it restarts from its beginning each time
        // the screen comes back.
        binding.animation.setAnimation(AnimationRes.notification_cleaner)
        binding.animation.playAnimation()
    }

    private fun onListenerSettingsResult(result: ActivityResult) {
        // The result code is not checked, so the content loads whatever the user did in settings,
        // and the cancelled scope can no longer launch work.
        scope.cancel()
        loadContent()
    }

    private fun setupObservers(){
        // The observer is bound to this activity's lifecycle, and each emitted list replaces the
        // adapter's items.
        viewModel.getProgressList().observe(this) { items ->
            // Submit the items to the adapter
            Log.e("TAG", "setupObservers: $items")
            adapter.updateItems(items)
        }
        lifecycleScope.launch {
            viewModel.adEvents.collect{
                when(it){
                    is AdLoadEvent.Loaded -> {
                        // As in the large files flow, this inner collect blocks further ad events
                        // until the interstitial's flow ends.
                        interstitialHelper.show(it.ad).collect {
                            when (it) {
                                AdDismissReason.DISMISSED -> onAdDismissed()
                                AdDismissReason.FAILED_TO_SHOW -> onAdDismissed()
                                else -> {}
                            }
                        }
                    }
                    is AdLoadEvent.Loading -> {}
                    is AdLoadEvent.Failed -> onAdDismissed()
                    else -> {}
                }
            }
        }
    }

    private fun setupRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
    }


    private fun showContent() {
        binding.animation.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
    }

    /**
     * The adapter is attached before observing, so the first emitted list reaches a RecyclerView
     * that can show it, and loadProgress runs only after the observers are in place.
     */
    private fun loadContent() {
        setupRecycler()
        setupObservers()
        viewModel.loadProgress()
        showContent()
    }

    private fun openBaseActivity() {
        // This activity is not finished, so it stays on the back stack beneath BaseActivity.
        startActivity(Intent(this, BaseActivity::class.java))
    }

    private fun onAdDismissed(){
        openBaseActivity()
    }
}
