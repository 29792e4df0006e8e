/*
 * Runs the Play Core in-app update flow for one activity. The constructor asks for update info,
 * starts a flexible update when one is available, and registers the handler for install-state
 * events. A DOWNLOADED event shows an indefinite snackbar whose RESTART action calls
 * completeUpdate. checkDownloadedUpdate queries the info again and, based on the last requested
 * type, either shows that prompt again or restarts an immediate flow in progress.
 * unregisterListener detaches the handler from the manager.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateHandler implements InstallStateUpdatedListener {
    private final View rootView;
    /**
     * This code is passed to startUpdateFlowForResult and matched in onActivityResult, so the two
     * must stay equal.
     */
    private final int updateRequestCode = 500;
    /**
     * Holds the last type passed to startUpdate; checkDownloadedUpdate branches on it.
     */
    private int requestedUpdateType;

    private Activity activity;
    private AppUpdateManager appUpdateManager;

    public InAppUpdateHandler(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        this.rootView = view;
        this.activity = activity;
        AppUpdateManager create = AppUpdateManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(create, "create(parentActivity)");
        this.appUpdateManager = create;
        // The check is asynchronous: the listener runs after the task succeeds, and since no
        // failure listener is attached, a failure does nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "info");
                startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE);
            }
        });
        appUpdateManager.registerListener(this);
    }

    private final void showRestartSnackbar() {
        // The prompt stays until RESTART is tapped or it is dismissed.
        Snackbar action = Snackbar.make(rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE).setAction("RESTART", view -> completeUpdate());
        action.setActionTextColor(Color.WHITE);
        action.show();
    }

    private final void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    private final void startUpdate(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            // The activity receives the flow's result through its onActivityResult, with request
            // code 500.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, updateRequestCode);
        } catch (IntentSender.SendIntentException e) {
            Log.e("ERROR", "Update flow failed to start", e);
        }
        // This is recorded even when starting the flow threw, so a later checkDownloadedUpdate
        // still uses this type.
        this.requestedUpdateType = updateType;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == updateRequestCode) {
            // A cancelled or failed flow is only logged, and no retry is attempted.
            if(resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    public void onInstallStateChanged(InstallState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Other statuses, such as downloading or installing, are ignored.
        if(state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar();
        }
    }

    /**
     * Play Core calls this for each install-state change while the handler is registered, and it
     * hands off to onInstallStateChanged.
     */
    @Override
    public void onStateUpdate(InstallState event) {
        onInstallStateChanged(event);
    }

    // Called from onDestroy: it takes this handler off the manager's install-state listeners.
    public final void unregisterListener() {
        appUpdateManager.unregisterListener(this);
    }

    /**
     * requestedUpdateType starts at 0, which equals AppUpdateType.FLEXIBLE, so the flexible branch
     * runs even before any update was started.
     */
    public final void checkDownloadedUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if(requestedUpdateType == AppUpdateType.FLEXIBLE) {
                if(appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar();
                }
            } else if(requestedUpdateType == AppUpdateType.IMMEDIATE) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "info");
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
                }
            }
        });
    }
}
