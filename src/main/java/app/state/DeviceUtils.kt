/*
 * Collects device helpers for the cleaning features: it reads package, memory and display data
 * from platform services, and it acts on radios, processes, settings and file intents. Several
 * calls reach the application through App.requireInstance(), so the application object must exist
 * before this object is first touched. The Bluetooth controller is fetched once, at that first
 * access. Several methods absorb failures and return null or a fixed value instead of throwing.
 */
package app.state

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.model.AppClass
import app.model.AppModel
import app.permission.BluetoothController
import com.tb.mobiclean.App
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import java.util.regex.Pattern

object DeviceUtils {
    /**
     * Resolved once, when DeviceUtils is first accessed; turnOffBluetooth is its only user here.
     */
    private val controller: BluetoothController = App.requireInstance().appContainer.bluetoothController

    /**
     * Content URIs ask the resolver for their type; any other scheme is judged by the file
     * extension in the URI text, lowercased before the lookup. Either branch may yield null, which
     * openFile passes on as the intent type.
     */
    private fun getMimeType(context: Context, uri: Uri): String? {
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr =
                context.applicationContext.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension =
                MimeTypeMap.getFileExtensionFromUrl(
                    uri.toString()
                )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    /**
     * Wraps the app's label, as a plain string, and its icon into an AppModel.
     */
    fun toAppModel(appInfo: ApplicationInfo, packageManager: PackageManager): AppModel {
        val icon = appInfo.loadIcon(packageManager)
        val name = appInfo.loadLabel(packageManager)
        return AppModel(name.toString(), icon)
    }

    /**
     * From Android Q the app cannot switch Wi-Fi itself, so it opens the system Wi-Fi panel, and
     * only while Wi-Fi is on. Earlier versions call setWifiEnabled(false) directly and log whether
     * the call was accepted.
     */
    fun disableWiFi(context: Context) {
        Log.d("DEV_TAG", "called disableWiFi")
        val wifi = App.requireInstance().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent(Settings.Panel.ACTION_WIFI)
            if (wifi.isWifiEnabled) {
                ContextCompat.startActivity(context, intent, null)
            }
        } else {
            Log.d("DEV_TAG", "called disable old logic")
            val result = wifi.setWifiEnabled(false)
            Log.d("DEV_TAG", "result: $result")
        }
    }

    /**
     * Возвращает AppClass для пользовательского приложения или null для системного приложения.
     */
    fun getApkInfo(context: Context, packageName: String, name: String? = ""): AppClass? {
        // Any failure, such as an unknown package name, turns into a null result, the same value
        // given for system apps.
        try {
            // Size is the length in bytes of the app's public APK file.
            val size: Long =
            File(
                        context.packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA
                        ).publicSourceDir
                    ).length()

            val ai = context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            // Check if it is a system app
            var appClass: AppClass? = null
            // Only apps with the FLAG_SYSTEM bit clear get a result.
            if (ai.flags.and(ApplicationInfo.FLAG_SYSTEM) == 0) {
                 // A missing icon falls back to the bundled placeholder drawable rather than
                 // failing the whole lookup.
                 val icon = try {
                        context.packageManager.getApplicationIcon(packageName)
                    } catch (e: Exception) {
                        ContextCompat.getDrawable(context, com.tb.mobiclean.R.drawable.outline_no_image_24)
                    }
                    // The label is bytes divided by 1,000,000 with integer division, plus 20, so a
                    // 5,000,000-byte APK is shown as "25MB"; a null name becomes an empty string.
                    appClass = AppClass("${((size) / 1000000 + 20)}MB", icon, name ?: "")

            }
            return appClass
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Used memory is total minus available RAM from ActivityManager, divided by 2^20 to give MiB:
     * 4,294,967,296 total and 1,073,741,824 available give 3072. Any exception yields the fixed
     * value 200.
     */
    fun getUsedMemoryMb(): Long {
        try {
            val mi = ActivityManager.MemoryInfo()
            val activityManager = App.requireInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)
            val usedSize = mi.totalMem - mi.availMem
            return (usedSize / 1048576L)
        } catch (e: Exception) {
            e.printStackTrace()
            return 200
        }

    }

    /**
     * Converts with the application's display metrics, not those of a particular window or
     * activity.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            App.requireInstance().resources.displayMetrics
        )
    }

    /**
     * Keeps apps that pass isThirdPartyApp and drops this app's own package.
     */
    fun getInstalledUserApps(context: Context): List<ApplicationInfo> {
        return context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter {
                (it.packageName != App.requireInstance().packageName) && isThirdPartyApp(it)
            }
    }

    /**
     * Reads only the first line of /proc/meminfo, which is the MemTotal entry in kB, and keeps the
     * last run of digits on it: for "MemTotal:  3891232 kB" this returns 3891232.0. If the line
     * holds no digits, the result is 0.0.
     */
    fun readTotalMemKb(): Double {
        val reader = RandomAccessFile("/proc/meminfo", "r")
        var line = reader.readLine()
        var total = ""
        val p = Pattern.compile("(\\d+)")
        val m = p.matcher(line)
        while (m.find()) {
            total = m.group(1)
        }
        reader.close()
        return total.toDoubleOrNull() ?: 0.0
    }

    /**
     * True only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so preinstalled apps
     * stay out even after they are updated.
     */
    fun isThirdPartyApp(ai: ApplicationInfo): Boolean {
        return ai.flags.and(ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
    }



    /**
     * Asks the system to kill the background processes of every installed package except system
     * apps and this app. Any exception is dropped without a report.
     */
    fun killBackgroundApps() {
        try {
            val packages: List<ApplicationInfo>
            val pm: PackageManager = App.requireInstance().packageManager
            packages = pm.getInstalledApplications(0)
            val mActivityManager = App.requireInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val myPackage = App.requireInstance().packageName
            for (appInfo in packages) {
                // FLAG_SYSTEM has the bit value 1, so comparing the masked flags with 1 skips
                // system apps.
                if (appInfo.flags.and(ApplicationInfo.FLAG_SYSTEM) == 1) continue
                if (appInfo.packageName == myPackage) continue
                mActivityManager.killBackgroundProcesses(appInfo.packageName)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Wraps the view intent in a chooser so the user picks the handler. When no activity can take
     * it, the error is logged and shown in a toast.
     */
    fun openFile(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, getMimeType(context, uri))
        val openInChooser = Intent.createChooser(intent, "Choose an application")
        try {
            context.startActivity(openInChooser)
            return
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG", "openFile: $e")
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes the system auto-rotate setting as 1 or 0; the platform requires the WRITE_SETTINGS
     * permission for this write.
     */
    fun setAutoRotation(context: Context, enabled: Boolean) {
        Settings.System.putInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, if (enabled) 1 else 0)
    }

    /**
     * Turns Bluetooth off through the shared controller, handing over the scope and returnIntent.
     * It then turns off automatic sync globally.
     */
    fun turnOffBluetooth(context: Context, scope: CoroutineScope, returnIntent: Intent) {
        Log.d("DEV_TAG", "Called turnOffBluetooth")
        controller.disableBluetooth(context, scope, returnIntent)
        ContentResolver.setMasterSyncAutomatically(false)
    }

    /**
     * Maps a broadcast action to a notification id. Battery-changed and power-connected share 4,
     * package added and removed share 2, and screen-on is 1. Null or any other action gives 0.
     */
    fun notificationIdFor(action: String?): Int {
        return when (action) {
            Intent.ACTION_BATTERY_CHANGED -> 4
            Intent.ACTION_SCREEN_ON -> 1
            Intent.ACTION_PACKAGE_ADDED -> 2
            Intent.ACTION_PACKAGE_REMOVED -> 2
            Intent.ACTION_POWER_CONNECTED -> 4
            else -> 0

        }
    }

}
