/*
 * Builds the persistent status notification: a custom collapsed view with four tiles for RAM,
 * junk, CPU and battery. Each tile shows a normal or a warning icon, chosen from CleaningPrefs or
 * the battery score, and opens BaseActivity with its NotificAction when tapped. The constructor
 * builds the NotificationCompat.Builder at once, so getBuilder returns a ready builder, and
 * rebuildNotification rereads the state and replaces it. All tiles share the static
 * ActionIntentFactory, which turns an action into a PendingIntent.
 */
package app.notification;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.state.CleaningPrefs;
import app.ui.BatteryModeManager;

import com.tb.mobiclean.view.widgets.NotificAction;
import com.tb.mobiclean.ui.features.BaseActivity;
import com.tb.mobiclean.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoostNotification {
    public static final class ActionIntentFactory {
        /**
         * The marker argument is ignored; this constructor only makes the private one reachable,
         * and the static factory field passes null.
         */
        public ActionIntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final PendingIntent createActionIntent(Context context
                , NotificAction action, int requestCode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(action, "action");
            PendingIntent pendingIntent;
            try {
                Intent intent = new Intent(context, BaseActivity.class);
                intent.putExtra("ACTION_NOTIFICATION_KEY", action);
                TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
                // addNextIntentWithParentStack places any parent activities declared for
                // BaseActivity below it, so Back moves up through the app.
                taskBuilder.addNextIntentWithParentStack(intent);
                // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is used
                // there. Older versions use FLAG_UPDATE_CURRENT, so a repeated request replaces
                // the extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = taskBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = taskBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the tile gets a null PendingIntent instead of the exception
                // reaching the caller.
                pendingIntent = null;
            }
            return pendingIntent;
        }


        private ActionIntentFactory() {
        }
    }

    private NotificationCompat.Builder builder;
    private final Context context;
    private final RemoteViews createRemoteViews() {
        RemoteViews collapsedViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_content);
        int layoutID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            layoutID = R.layout.notification_action_item_v31;
        } else {
            layoutID = R.layout.notification_action_item;
        }
        RemoteViews ramViews = new RemoteViews(this.context.getPackageName(), layoutID);
        RemoteViews junkViews = new RemoteViews(this.context.getPackageName(), layoutID);
        RemoteViews cpuViews = new RemoteViews(this.context.getPackageName(), layoutID);
        RemoteViews batteryViews = new RemoteViews(this.context.getPackageName(), layoutID);
        // Each tile shows its warning icon while its flag is false; for example, RAM warns until
        // isBoostered is true.
        ramViews.setImageViewResource(R.id.notification_action_icon, !CleaningPrefs.INSTANCE.isBoostered() ? R.drawable.ic_ram_warning : R.drawable.ic_ram);
        junkViews.setImageViewResource(R.id.notification_action_icon, !CleaningPrefs.INSTANCE.isCleaned() ? R.drawable.ic_junk_warning : R.drawable.ic_junk);
        cpuViews.setImageViewResource(R.id.notification_action_icon, !CleaningPrefs.INSTANCE.isCooled() ? R.drawable.ic_cpu_warning : R.drawable.ic_cpu);
        // Battery uses the score instead: only a score above 50 shows the high icon, so exactly 50
        // shows the low one.
        batteryViews.setImageViewResource(R.id.notification_action_icon, BatteryModeManager.INSTANCE.getCurrentScore() > 50 ? R.drawable.ic_battery_high : R.drawable.ic_battery_low);
        // Each container is cleared before its tile is added, so it ends up holding exactly one
        // tile.
        collapsedViews.removeAllViews(R.id.notification_ram);
        collapsedViews.removeAllViews(R.id.notification_junk);
        collapsedViews.removeAllViews(R.id.notification_cpu);
        collapsedViews.removeAllViews(R.id.notification_battery);
        collapsedViews.addView(R.id.notification_ram, ramViews);
        collapsedViews.addView(R.id.notification_junk, junkViews);
        collapsedViews.addView(R.id.notification_cpu, cpuViews);
        collapsedViews.addView(R.id.notification_battery, batteryViews);
        // Request codes 1 to 4 keep the four PendingIntents apart; intents that differ only in
        // extras would otherwise match and share one PendingIntent.
        collapsedViews.setOnClickPendingIntent(R.id.notification_ram, factory.createActionIntent(context, NotificAction.RAM, 1));
        collapsedViews.setOnClickPendingIntent(R.id.notification_junk, factory.createActionIntent(context, NotificAction.JUNK, 2));
        collapsedViews.setOnClickPendingIntent(R.id.notification_cpu, factory.createActionIntent(context, NotificAction.CPU, 3));
        collapsedViews.setOnClickPendingIntent(R.id.notification_battery, factory.createActionIntent(context, NotificAction.BATTERY, 4));
        return collapsedViews;
    }
    /**
     * Because the field is static, it is set when the class loads, before any constructor calls
     * createRemoteViews.
     */
    public static final ActionIntentFactory factory = new ActionIntentFactory(null);

    private final NotificationCompat.Builder buildNotification(RemoteViews collapsedViews) {
        // Ongoing keeps the notification from being swiped away, and only-alert-once stops reposts
        // from alerting again. With a null content intent only the tile intents react to taps, and
        // the expanded view is a fresh layout with no click intents.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Default channel ID-6").setSmallIcon(R.drawable.ic_notification_small).setPriority(NotificationCompat.PRIORITY_HIGH).setColor(ContextCompat.getColor(context, R.color.notification_accent)).setCustomContentView(collapsedViews).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setCustomBigContentView(new RemoteViews(context.getPackageName(), R.layout.notification_expanded)).setContentIntent(null).setOngoing(true).setOnlyAlertOnce(true);
        Intrinsics.checkNotNullExpressionValue(notificationBuilder, "Builder(context, App.CHA\u2026  .setOnlyAlertOnce(true)");
        return notificationBuilder;
    }

    public final NotificationCompat.Builder getBuilder() {
        return this.builder;
    }

    public final NotificationCompat.Builder rebuildNotification() {
        this.builder = this.buildNotification(this.createRemoteViews());
        return this.builder;
    }

    public BoostNotification(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Building here means getBuilder returns a builder as soon as the object exists.
        this.builder = this.buildNotification(this.createRemoteViews());
    }
}
