package app.di

import android.content.Context
import app.media.MediaDeleter
import app.permission.AppRepository
import app.permission.BluetoothController
import app.permission.FileRepository
import app.permission.TaskManager
import com.tb.mobiclean.ads.managers.RemoteConfigManager

/** The app's shared objects, created once in App.onCreate. */
class AppContainer(context: Context) {
    val appRepository = AppRepository(context)

    val bluetoothController = BluetoothController()

    val fileRepository = FileRepository(context)

    val remoteConfigManager = RemoteConfigManager()

    val startupManager = StartupManager(remoteConfigManager)

    val taskManager = TaskManager(context)
    val mediaDeleter = MediaDeleter()
}
