package com.tb.mobiclean.features.battsaver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.tb.mobiclean.App;
import com.tb.mobiclean.ui.features.battsaver.custom.ModeActivity;

import ea.Unit;

import f.RequestPermission;

import fa.ArraysKt;

import app.permission.PermissionManager;

import app.state.BatteryReceiver;
import app.state.CleaningPrefs;
import app.state.TitledItem;

import qa.Function0;

import ra.Intrinsics;

import battery.restriction.RestrictionPreset;

import u9.IconRes;
import u9.LayoutRes;
import u9.StringRes;

import app.ui.binding.FragmentBatterySaverBinding;

/**
 * Pages through the RestrictionPreset modes. Save opens the default saver screen once the
 * Bluetooth connect check passes.
 */
public final class BatterySaverFragment extends p8.BaseFragment<FragmentBatterySaverBinding> implements TitledItem {
    private app.ui.ModePagerAdapter adapter;
    private final int tabIndex = 1;
    private final BatteryReceiver batteryReceiver = BatteryReceiver.Companion.getInstance();
    private final PermissionManager permissions = App.Companion.getInstance().getAppContainer().getPermissions();
    private final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    public BatterySaverFragment() {
        super(LayoutRes.fragment_battery_saver, BatterySaverFragmentInflater.INSTANCE);
        // This must be registered while the fragment is being constructed. Registering after it is
        // created throws.
        androidx.activity.result.ActivityResultLauncher<String> launcher = registerForActivityResult(new RequestPermission(), result -> onPermissionResult(this, (Boolean) result));
        Intrinsics.e(launcher, "registerForActivityResul…)\n            }\n        }");
        this.permissionLauncher = launcher;
    }

    private final RestrictionPreset getSelectedMode() {
        RestrictionPreset restrictionPreset;
        try {
            // Pager positions are RestrictionPreset ordinals. Any exception, such as an
            // out-of-range page, falls back to medium.
            restrictionPreset = RestrictionPreset.values()[getBindingOf().viewPager.getCurrentItem()];
        } catch (Exception e) {
            restrictionPreset = RestrictionPreset.medium;
        }
        return restrictionPreset;
    }

    private final int getSavedModeIndex() {
        String savedMode = CleaningPrefs.INSTANCE.getBatteryMode();
        Intrinsics.c(savedMode);
        // valueOf throws if the stored name matches no constant, for example after a constant is
        // renamed.
        RestrictionPreset savedPreset = RestrictionPreset.valueOf(savedMode);
        return ArraysKt.s(RestrictionPreset.values(), savedPreset);
    }

    private final void setupPager() {
        // The indicator, the pager and the page callback all assume exactly one page per
        // RestrictionPreset.
        getBindingOf().pageIndicator.setCount(RestrictionPreset.values().length);
        this.adapter = new app.ui.ModePagerAdapter(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The adapter's callback opens the custom mode picker.
                BatterySaverFragment.this.J1(new Intent(BatterySaverFragment.this.t1(), ModeActivity.class));
                return Unit.a;
            }
        });
        getBindingOf().viewPager.setAdapter(this.adapter);
        getBindingOf().viewPager.g(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int i) {
                super.c(i);
                if (adapter != null) {
                    adapter.selectPosition(i);
                }
                getBindingOf().pageIndicator.setSelected(i);
                // The page index is used directly as an ordinal.
                showMode(RestrictionPreset.values()[i]);
            }
        });
        // The callback is registered first, so moving to the saved page goes through it.
        // refreshSummary in P0 still sets the mode text if no page event fires.
        getBindingOf().viewPager.setCurrentItem(getSavedModeIndex());
    }

    private static final void onSaveButtonClick(BatterySaverFragment this$0, View view) {
        Intrinsics.f(this$0, "this$0");
        this$0.requestAction();
    }

    // BLUETOOTH_CONNECT is a runtime permission only from API 31 on.
    private final void requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            openDefaultSaverScreen();
            return;
        }
        if (this.permissions.isGranted("android.permission.BLUETOOTH_CONNECT")) {
            openDefaultSaverScreen();
        } else if (I1("android.permission.BLUETOOTH_CONNECT")) {
            showRationaleDialog();
        } else if (this.permissions.shouldRequest("android.permission.BLUETOOTH_CONNECT")) {
            // The request is marked after launching. Later passes that reach this check go through
            // shouldRequest, or else end at the settings dialog.
            launchPermissionRequest();
            this.permissions.markRequested("android.permission.BLUETOOTH_CONNECT");
        } else {
            showSettingsDialog();
        }
    }

    private static final void onPermissionResult(BatterySaverFragment this$0, boolean z) {
        Intrinsics.f(this$0, "this$0");
        // Only a grant re-runs the permission flow. A denial leaves the screen as it is.
        if (z) {
            this$0.requestBluetoothPermission();
        }
    }

    private final void refreshSummary() {
        getBindingOf().valueText.setText(String.valueOf(app.ui.BatteryModeManager.INSTANCE.getCurrentValue()));
        showMode(getSelectedMode());
    }

    private final void showRationaleDialog() {
        new s4.MaterialAlertDialogBuilder(t1()).m(StringRes.permission_required).w(StringRes.bluetooth_permission_rationale).k(StringRes.grant_permission, (dialogInterface, i) -> onRationaleConfirmed(this, dialogInterface, i)).i(StringRes.cancel, null).o();
    }

    private static final void onRationaleConfirmed(BatterySaverFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.f(this$0, "this$0");
        this$0.launchPermissionRequest();
    }

    private final void showSettingsDialog() {
        new s4.MaterialAlertDialogBuilder(t1()).m(StringRes.permission_required).w(StringRes.bluetooth_permission_rationale).k(StringRes.open_settings, (dialogInterface, i) -> openAppSettings(this, dialogInterface, i)).i(StringRes.cancel, null).o();
    }

    private static final void openAppSettings(BatterySaverFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.f(this$0, "this$0");
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Targets this app's own details page in system settings.
            Uri uri = Uri.fromParts("package", this$0.t1().getPackageName(), null);
            Intrinsics.e(uri, "fromParts(\n             …ull\n                    )");
            intent.setData(uri);
            this$0.t1().startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
            Toast.makeText(this$0.u(), StringRes.cannot_open_settings, 0).show();
        }
    }

    private final void openDefaultSaverScreen() {
        DefaultSaverActivity.Companion companion = DefaultSaverActivity.Companion;
        Context context = t1();
        Intrinsics.e(context, "requireContext()");
        J1(companion.newIntent(context, getSelectedMode()));
        // The mode is saved only when the saver screen opens, and getSavedModeIndex restores this
        // page on the next setup.
        CleaningPrefs.INSTANCE.setBatteryMode(getSelectedMode().name());
    }

    @Override
    public void L0() {
        super.L0();
        refreshSummary();
    }

    @Override
    public void P0(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.P0(view, bundle);
        Log.d("TAG_DEV", "onViewCreated battery fragment");
        // Registered on the activity and paired with the unregister in v0.
        s1().registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        getBindingOf().saveButton.setOnClickListener(view2 -> onSaveButtonClick(this, view2));
        setupPager();
        refreshSummary();
    }

    @Override
    public void v0() {
        super.v0();
        try {
            // Unregistering a receiver that is not registered throws. The failure is reported
            // instead of crashing.
            s1().unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.a().c(e);
        }
    }

    @Override
    public void onActionRequested() {
        requestBluetoothPermission();
    }

    private final void launchPermissionRequest() {
        this.permissionLauncher.a("android.permission.BLUETOOTH_CONNECT");
    }

    private final void showMode(RestrictionPreset restrictionPreset) {
        getBindingOf().modeValueText.setText('-' + restrictionPreset.getValue());
    }

    @Override
    public int getTitle() {
        return StringRes.battery_saver;
    }

    @Override
    public int getIcon() {
        return IconRes.ic_battery_saver;
    }
}
