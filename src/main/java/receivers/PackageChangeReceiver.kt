/*
 * Starts WidgetActivity carrying the received broadcast's action unchanged. FLAG_ACTIVITY_NEW_TASK
 * is required because the context a receiver gets is not an activity.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tb.mobiclean.f.features.widgets.WidgetActivity

/** An app installed or removed: shows the WidgetActivity prompt for that action. */
class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(
            Intent(context, WidgetActivity::class.java)
                .setAction(intent.action)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
