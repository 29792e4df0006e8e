package app.di

import android.content.Context
import app.media.MediaDeleter
import app.permission.AppRepository
import app.permission.BluetoothController
import com.tb.mobiclean.ads.managers.RemoteConfigManager

/** The app's shared objects, created once in App.onCreate. */
class AppContainer(context: Context) {
    val appRepository = AppRepository(context)

    val bluetoothController = BluetoothController()

    val remoteConfigManager = RemoteConfigManager()

    val startupManager = StartupManager(remoteConfigManager)

    val mediaDeleter = MediaDeleter()
}
