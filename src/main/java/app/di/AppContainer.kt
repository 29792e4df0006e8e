package app.di

import android.content.Context
import com.tb.mobiclean.ads.managers.RemoteConfigManager

/** The app's shared objects, created once in App.onCreate. */
class AppContainer(context: Context) {
    val remoteConfigManager = RemoteConfigManager()

    val startupManager = StartupManager(remoteConfigManager)
}
