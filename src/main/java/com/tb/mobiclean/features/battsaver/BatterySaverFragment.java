/*
 * Shows the battery saver presets as pages in a ViewPager2 with a dot indicator, where page i
 * stands for RestrictionPreset.values()[i]. Selecting a page updates the subtitle with that
 * preset's total weight. The title shows BatteryModeManager's current score. The action goes
 * through a BLUETOOTH_CONNECT permission flow that ends in openDefaultSaverScreen, which launches
 * DefaultSaverActivity for the selected preset and stores its name in CleaningPrefs. That stored
 * name picks the starting page the next time the pager is set up.
 */
package com.tb.mobiclean.features.battsaver;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.tb.mobiclean.App;
import com.tb.mobiclean.ui.features.battsaver.custom.ModeActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import app.base.BaseFragment;
import app.permission.PermissionManager;

import app.state.BatteryReceiver;
import app.state.CleaningPrefs;
import app.state.TitledItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import battery.restriction.RestrictionPreset;

import app.resources.IconRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import app.ui.binding.DotsPagerBinding;

public final class BatterySaverFragment extends BaseFragment<DotsPagerBinding> implements TitledItem {
    private app.ui.ModeAdapter adapter;
    private final int tabIndex = 1;
    /**
     * Shared receiver instance; it is registered on the activity, not on the fragment, so its
     * lifetime is tied to this view by the onViewCreated/onDestroyView pair.
     */
    private final BatteryReceiver batteryReceiver = BatteryReceiver.Companion.getInstance();
    /**
     * Resolved while the fragment is being constructed, so the App instance and its container must
     * already exist at that point.
     */
    private final PermissionManager permissionManager = App.Companion.requireInstance().getAppContainer().getPermissionManager();
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created.
     */
    private final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    public BatterySaverFragment() {
        super(LayoutRes.fragment_battery_saver, BatterySaverFragmentInflater.INSTANCE);
        androidx.activity.result.ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> onPermissionResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…)\n            }\n        }");
        this.permissionLauncher = launcher;
    }

    /**
     * The pager position is used directly as a preset ordinal, so page 2 gives values()[2]. Any
     * exception, such as an index out of range or a missing binding, falls back to medium.
     */
    private final RestrictionPreset getSelectedMode() {
        RestrictionPreset restrictionPreset;
        try {
            restrictionPreset = RestrictionPreset.values()[getBinding().pager.getCurrentItem()];
        } catch (Exception e) {
            restrictionPreset = RestrictionPreset.medium;
        }
        return restrictionPreset;
    }

    /**
     * Reverses the save in openDefaultSaverScreen. A null name fails the checkNotNull, and a name
     * that matches no constant makes valueOf throw; neither case is caught here.
     */
    private final int getSavedModeIndex() {
        String savedMode = CleaningPrefs.INSTANCE.getModeName();
        Intrinsics.checkNotNull(savedMode);
        RestrictionPreset savedPreset = RestrictionPreset.valueOf(savedMode);
        return ArraysKt.indexOf(RestrictionPreset.values(), savedPreset);
    }

    private final void setupPager() {
        // One dot per preset, which keeps the indicator aligned with the pages.
        getBinding().indicator.setDotCount(RestrictionPreset.values().length);
        // The adapter's callback opens ModeActivity, where the custom mode's items are edited.
        this.adapter = new app.ui.ModeAdapter(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BatterySaverFragment.this.startActivity(new Intent(BatterySaverFragment.this.requireContext(), ModeActivity.class));
                return Unit.INSTANCE;
            }
        });
        getBinding().pager.setAdapter(this.adapter);
        getBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                }
                getBinding().indicator.setSelected(position);
                // Relies on the page count equalling the number of presets, so position is always
                // a valid ordinal.
                showMode(RestrictionPreset.values()[position]);
            }
        });
        // The callback is registered first, so moving to the saved page goes through it.
        // refreshSummary in onViewCreated still sets the mode text if no page event fires.
        getBinding().pager.setCurrentItem(getSavedModeIndex());
    }

    /**
     * The button goes through requestAction, while onActionClicked enters the permission flow
     * directly.
     */
    private static final void onSaveButtonClick(BatterySaverFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requestAction();
    }

    // BLUETOOTH_CONNECT is a runtime permission only from API 31 on.
    private final void requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            openDefaultSaverScreen();
            return;
        }
        // The order matters. If the user has denied once, the rationale dialog comes before a
        // fresh prompt. The settings dialog is the last resort, used when PermissionManager says
        // not to request again.
        if (this.permissionManager.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            openDefaultSaverScreen();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
            showRationaleDialog();
        } else if (this.permissionManager.shouldRequest(Manifest.permission.BLUETOOTH_CONNECT)) {
            launchPermissionRequest();
            this.permissionManager.markRequested(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            showSettingsDialog();
        }
    }

    /**
     * On a grant, the flow runs again; it now passes the isGranted check and opens the saver
     * screen. A denial does nothing.
     */
    private static final void onPermissionResult(BatterySaverFragment fragment, boolean granted) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (granted) {
            fragment.requestBluetoothPermission();
        }
    }

    /**
     * Called from both onViewCreated and onResume, so the score and mode text are refreshed after
     * returning from ModeActivity or DefaultSaverActivity.
     */
    private final void refreshSummary() {
        getBinding().title.setText(String.valueOf(app.ui.BatteryModeManager.INSTANCE.getCurrentScore()));
        showMode(getSelectedMode());
    }

    /**
     * The positive button launches the system prompt straight away; the null negative listener
     * just dismisses the dialog.
     */
    private final void showRationaleDialog() {
        new MaterialAlertDialogBuilder(requireContext()).setTitle(StringRes.permission_required).setMessage(StringRes.bluetooth_permission_rationale).setPositiveButton(StringRes.grant_permission, (dialog, which) -> onRationaleConfirmed(this, dialog, which)).setNegativeButton(StringRes.cancel, null).show();
    }

    private static final void onRationaleConfirmed(BatterySaverFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.launchPermissionRequest();
    }

    private final void showSettingsDialog() {
        new MaterialAlertDialogBuilder(requireContext()).setTitle(StringRes.permission_required).setMessage(StringRes.bluetooth_permission_rationale).setPositiveButton(StringRes.open_settings, (dialog, which) -> openAppSettings(this, dialog, which)).setNegativeButton(StringRes.cancel, null).show();
    }

    /**
     * Builds the app's details screen URI as "package:" followed by this package name. If the
     * activity cannot be started, the error is logged and a short toast is shown instead of
     * crashing.
     */
    private static final void openAppSettings(BatterySaverFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n             …ull\n                    )");
            intent.setData(uri);
            fragment.requireContext().startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
            Toast.makeText(fragment.getContext(), StringRes.cannot_open_settings, Toast.LENGTH_SHORT).show();
        }
    }

    private final void openDefaultSaverScreen() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The preset is read from the pager twice, once for the intent and once for the saved
        // name, so both use the page that is current at click time.
        startActivity(DefaultSaverActivity.Companion.createIntent(context, getSelectedMode()));
        CleaningPrefs.INSTANCE.setModeName(getSelectedMode().name());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSummary();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Log.d("TAG_DEV", "onViewCreated battery fragment");
        // Registered on the activity and paired with the unregister in onDestroyView.
        requireActivity().registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        getBinding().button.setOnClickListener(button -> onSaveButtonClick(this, button));
        setupPager();
        refreshSummary();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws if the receiver is not registered; that case is reported to
        // Crashlytics and not rethrown.
        try {
            requireActivity().unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onActionClicked() {
        requestBluetoothPermission();
    }

    private final void launchPermissionRequest() {
        this.permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
    }

    private final void showMode(RestrictionPreset restrictionPreset) {
        // Prefixes the weight with a minus sign, so a preset weight of 15 shows as "-15".
        getBinding().subtitle.setText("-" + restrictionPreset.getTotalWeight());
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
