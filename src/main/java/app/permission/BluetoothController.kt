package app.permission

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns Bluetooth off. From Android 13 an app may not switch it itself, so the Bluetooth settings
 * open and, once the user has turned it off, returnIntent brings the app back.
 */
class BluetoothController {

    @Suppress("DEPRECATION", "MissingPermission")
    fun disableBluetooth(context: Context, scope: CoroutineScope, returnIntent: Intent) {
        val adapter: BluetoothAdapter =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter ?: return
        if (!adapter.isEnabled) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            adapter.disable()
            return
        }
        context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        scope.launch {
            while (adapter.isEnabled) delay(500)
            context.startActivity(returnIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }
}
