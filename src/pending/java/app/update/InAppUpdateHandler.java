package app.update;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import d5.a_2;
import d5.c_2;

import g5.b_2;

import ra.Intrinsics;

public final class InAppUpdateHandler implements b_2 {
    private final View rootView;
    /**
     * Passed to the update flow and checked again in onActivityResult; both places must use this
     * one value.
     */
    private final int updateRequestCode = 500;
    private int installStatus;

    private Activity activity;
    private d5.b_2 appUpdateManager;

    public InAppUpdateHandler(Activity activity, View view) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(view, "view");
        this.rootView = view;
        this.activity = activity;
        d5.b_2 create = c_2.a(activity);
        Intrinsics.e(create, "create(parentActivity)");
        this.appUpdateManager = create;
        // On construction a FLEXIBLE update starts only when the info reports UPDATE_AVAILABLE;
        // any other availability does nothing.
        appUpdateManager.d().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.c() == UpdateAvailability.UPDATE_AVAILABLE) {
                Intrinsics.e(appUpdateInfo, "info");
                startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE);
            }
        });
        appUpdateManager.e(this);
    }

    private final void showRestartSnackbar() {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until RESTART is tapped
        // or it is dismissed.
        Snackbar action = Snackbar.make(rootView, "An update has just been downloaded.", -2).setAction("RESTART", view -> completeUpdate());
        action.g0(Color.WHITE);
        action.T();
    }

    private final void completeUpdate() {
        appUpdateManager.b();
    }

    private final void startUpdate(a_2 appUpdateInfo, int updateType) {
        appUpdateManager.c(appUpdateInfo, updateType, activity, updateRequestCode);
        // Holds the AppUpdateType just requested, not an InstallStatus; checkDownloadedUpdate
        // compares it against AppUpdateType values.
        this.installStatus = updateType;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == updateRequestCode) {
            // Results other than RESULT_OK are only logged; no retry is made.
            if(resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", Intrinsics.m("Update flow failed! Result code: ", resultCode));
            }
        }
    }

    public void onInstallStateChanged(InstallState state) {
        Intrinsics.f(state, "state");
        if(state.c() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar();
        }
    }

    @Override
    public void a(Object event) {
        // Events are cast to InstallState; any other event type throws ClassCastException.
        onInstallStateChanged((InstallState) event);
    }

    public final void registerListener() {
        appUpdateManager.a(this);
    }

    /**
     * installStatus starts at 0, which equals AppUpdateType.FLEXIBLE, so the flexible branch runs
     * even before any update was started.
     */
    public final void checkDownloadedUpdate() {
        appUpdateManager.d().addOnSuccessListener(appUpdateInfo -> {
            if(installStatus == AppUpdateType.FLEXIBLE) {
                if(appUpdateInfo.a() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar();
                }
            } else if(installStatus == AppUpdateType.IMMEDIATE) {
                // Resumes an immediate update that is still in progress, so the user cannot skip
                // it.
                if (appUpdateInfo.c() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Intrinsics.e(appUpdateInfo, "info");
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
                }
            }
        });
    }
}
