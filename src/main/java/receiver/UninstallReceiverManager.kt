/*
 * Holds at most one receiver for package removals. register replaces any earlier receiver, and
 * unregister may be called any number of times.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Tells a screen, while it is registered, that an app was uninstalled. */
class UninstallReceiverManager(private val context: Context) {
    private var receiver: BroadcastReceiver? = null

    fun register(onRemoved: () -> Unit) {
        unregister()
        val removed = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onRemoved()
            }
        }
        receiver = removed
        // The "package" data scheme is needed because package broadcasts carry a package: URI;
        // without it the filter would match none of them.
        context.registerReceiver(removed, IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") })
    }

    fun unregister() {
        // The field is cleared afterwards, so a second unregister does not pass the same receiver
        // to unregisterReceiver again, which would throw.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
