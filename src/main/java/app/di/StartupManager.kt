package app.di

import android.util.Log
import app.model.RemoteConfigState
import com.tb.mobiclean.ads.managers.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The app's start-up tasks: prepare() sets them up, start() runs them. */
class StartupManager(private val remoteConfigManager: RemoteConfigManager) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var configFetch: Flow<RemoteConfigState>? = null

    var configState: RemoteConfigState? = null
        private set

    fun prepare() {
        configFetch = remoteConfigManager.fetchStatus()
    }

    fun start() {
        val fetch = configFetch ?: return
        scope.launch {
            configState = fetch.first()
            Log.d(StartupManager::class.java.simpleName, "Remote config: $configState")
        }
    }
}
