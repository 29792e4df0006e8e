package app.data

import android.content.Context
import app.state.DeviceUtils
import app.uninstall.UninstallAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The installed user apps for the app manager: icon, name, size of the package and its name. */
object InstalledAppsRepository {

    suspend fun load(context: Context): List<UninstallAppModel> = withContext(Dispatchers.IO) {
        val packageManager = context.packageManager
        DeviceUtils.getInstalledUserApps(context).mapTo(ArrayList()) { info ->
            UninstallAppModel(
                info.loadIcon(packageManager),
                info.loadLabel(packageManager).toString(),
                info.publicSourceDir?.let { File(it).length() } ?: 0L,
                info.packageName,
            )
        }
    }
}
