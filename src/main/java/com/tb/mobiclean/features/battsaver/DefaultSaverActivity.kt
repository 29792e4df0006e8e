/*
 * Runs the actions of a battery restriction preset one at a time while showing them as a list that
 * shrinks, then saves the result and closes once an interstitial ad has ended. onCreate turns on
 * auto-rotation and master sync, reads the preset name from the launch intent and starts a
 * coroutine that runs each action, waits and removes the top row. A separate collector watches the
 * view model's ad events. A dismissed, failed-to-show or failed-to-load ad closes the screen only
 * after the shared done flag becomes true.
 */
package com.tb.mobiclean.features.battsaver

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialAdHelper
import adevents.AdDismissReason
import adevents.AdLoadEvent
import app.ads.AdLoadManager
import app.permission.AppRepository
import app.state.BatteryReceiver
import app.state.CleaningPrefs
import app.state.DeviceUtils
import app.ui.BatteryModeManager
import app.ui.ItemListAdapter
import app.ui.MainViewModel
import app.ui.ViewModelFactory
import app.resources.LayoutRes
import app.ui.binding.AnimatedListBinding as RevertToNormalBinding
import battery.restriction.RestrictionPreset
import battery.restriction.RestrictionType
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DefaultSaverActivity : ViewBindingActivity<RevertToNormalBinding>(
    LayoutRes.REVERT_TO_NORMAL,
    RevertToNormalBinding::inflate
) {

    /**
     * Set to 1 only after every action has run; nothing shown here reads it.
     */
    private var progress = 0
    /**
     * Becomes true when the action pass ends. finishWhenDone waits on it, so an ad that closes
     * early cannot end the screen partway through the pass.
     */
    private val done = MutableStateFlow(false)

    private val settingsStore: AppRepository =
        App.requireInstance().appContainer.appRepository
    private val adLoader by lazy {
        AdLoadManager(this, "battery_ad")
    }
    private val interstitialHelper by lazy { InterstitialAdHelper(this) }
    private val viewModel by viewModels<MainViewModel> { ViewModelFactory(settingsStore, adLoader) }
    private lateinit var mode: RestrictionPreset
    private lateinit var adapter: ItemListAdapter
    private lateinit var actions: List<RestrictionType>

    companion object {
        // The preset is passed as its enum name and turned back into a preset with valueOf in
        // loadMode, so the name must match a RestrictionPreset constant.
        fun createIntent(context: Context, batteryMode: RestrictionPreset): Intent {
            return Intent(context, DefaultSaverActivity::class.java).apply {
                putExtra("battery_mode", batteryMode.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        observeDismissal()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The pass restarts only for request code 1 with a granted first result; another code, an
        // empty result or a denial closes the screen.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableAutoSync()
            loadMode()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pass continues only when the app may now write system settings; otherwise the screen
        // closes.
        if (requestCode == 1 && Settings.System.canWrite(this)) {
            enableAutoSync()
            loadMode()
        } else {
            finish()
        }
    }

    private fun initState() {
        enableAutoSync()
        loadMode()

    }

    private fun loadMode() {
        // A missing extra falls back to the normal preset; a name that matches no constant makes
        // valueOf throw.
        val modeName = intent.getStringExtra("battery_mode") ?: RestrictionPreset.normal.name
        mode = RestrictionPreset.valueOf(modeName)
        actions = mode.restrictions as List<RestrictionType>

        // Each call builds a new adapter and starts its own coroutine.
        setupActionList()

        lifecycleScope.launchWhenCreated {
            // With no actions the loop body never runs, so the division below never sees a size of
            // zero, and done is set at once.
            for (idx in actions.indices) {
                performAction(idx)
                // Spread the actions evenly over eight seconds
                delay((8000 / actions.size).toLong())
                // Removes one row per action, so the list shrinks in step with the loop.
                adapter.removeFirstItem()
            }
            CleaningPrefs.INSTANCE.setLastMode("EXTRA")
            CleaningPrefs.INSTANCE.setExtremeMode()
            progress = 1
            BatteryReceiver.Companion.getInstance().refresh()
            // Set last, so a waiting finishWhenDone sees it only after the prefs are written and
            // the receiver is refreshed.
            done.value = true
        }
    }

    private fun enableAutoSync() {
        // Any exception from either call is caught and dropped, so the pass still starts.
        try {
            DeviceUtils.setAutoRotation(applicationContext, true)
            ContentResolver.setMasterSyncAutomatically(true)
        } catch (e: Exception) {
        }
    }

    private fun setupActionList() {
        // An empty preset shows one placeholder row instead of an empty list.
        val names = if (actions.isNotEmpty()) actions.map { getString(it.labelRes) }.toMutableList() else mutableListOf("Nothing")
        adapter = ItemListAdapter(names)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
    }

    private fun performAction(index: Int) {
        try {
            // Only four restriction types have an effect here and the rest are skipped. An
            // exception from one action is printed without stopping the loop.
            when (actions[index]) {
                RestrictionType.WIFI -> {
                    DeviceUtils.disableWiFi(this)
                }

                RestrictionType.Bluetooth -> {
                    DeviceUtils.turnOffBluetooth(this, lifecycleScope, returnIntent = Intent(this, DefaultSaverActivity::class.java))
                }

                RestrictionType.BackgroundProcess -> BatteryModeManager.markBackgroundProcess()
                RestrictionType.NetworkOverload -> BatteryModeManager.markNetworkOverloaded()
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeDismissal() {
        lifecycleScope.launchWhenStarted {
            // Loading events are ignored. A loaded ad is shown, and its dismissal stream is
            // collected inside this collector.
            viewModel.adEvents.collect { event ->
                when (event) {
                    is AdLoadEvent.Loading -> { }
                    is AdLoadEvent.Loaded -> {
                        interstitialHelper.show(event.ad).collect { reason ->
                            when (reason) {
                                AdDismissReason.FAILED_TO_SHOW -> finishWhenDone()
                                AdDismissReason.DISMISSED -> finishWhenDone()
                                else -> {}
                            }
                        }
                    }

                    is AdLoadEvent.Failed -> finishWhenDone()
                }
            }
        }
    }

    // The screen stays until every action of the mode has been applied.
    private fun finishWhenDone() {
        // Runs in its own coroutine so collecting ad events is not blocked while it waits; first
        // returns at once if done is already true.
        lifecycleScope.launch {
            done.first { it }
            finish()
        }
    }
}
