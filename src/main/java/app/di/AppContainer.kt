package app.di

import android.content.Context
import app.permission.AppRepository
import app.permission.BluetoothController
import app.permission.PermissionManager
import com.tb.mobiclean.ads.managers.RemoteConfigManager

/** The app's shared objects, created once in App.onCreate. */
class AppContainer(context: Context) {
    val appRepository = AppRepository(context)

    val bluetoothController = BluetoothController()

    val permissionManager = PermissionManager(context)

    val remoteConfigManager = RemoteConfigManager()

    val startupManager = StartupManager(remoteConfigManager)
}
