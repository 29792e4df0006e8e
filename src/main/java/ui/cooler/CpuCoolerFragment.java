/*
 * Shows a cooling screen based on the battery temperature. A receiver registered in onCreate and
 * removed in onDestroy stores each reading and redraws; onResume also redraws. CleaningPrefs'
 * cooled flag picks the state. When cooled, it shows the reading and drops the app list. When not
 * cooled, it shows the reading plus 8, lists installed user apps, and the button calls
 * requestAction. Each redraw also picks a random gauge value from a band chosen by the
 * temperature.
 */
package ui.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.AppClass;
import app.state.CleaningPrefs;
import app.state.DeviceUtils;
import app.state.TitledItem;
import app.ui.binding.ListBinding;

import app.base.BaseFragment;

import com.tb.mobiclean.f.features.cpuscanner.CpuScannerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.scan.AlreadyDoneSnackbar;

import app.resources.IconRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

public final class CpuCoolerFragment extends BaseFragment<ListBinding> implements TitledItem {
    private AppListAdapter adapter;
    /**
     * Starts at 10 and is replaced on every redraw by updateGaugeRange.
     */
    private int gaugeRange = 10;
    /**
     * Degrees Celsius from the last battery broadcast; it stays 0 until one arrives.
     */
    private float temperature;

    public CpuCoolerFragment() {
        // Hands the layout resource and the binding inflater to the base class, which builds the
        // ListBinding returned by getBinding.
        super(LayoutRes.fragmentCpuCooler, BindingInflater.INSTANCE);
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_TEMPERATURE is in tenths of a degree, so 312 becomes 31.2; if the extra is
            // missing, the reading is 0.0.
            setTemperature((float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
            if (CleaningPrefs.INSTANCE.isCooled()) {
                updateCurrentTemperature(CpuCoolerFragment.this);
            } else {
                updateOffsetTemperature(CpuCoolerFragment.this);
            }
        }
    };


    public final void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CleaningPrefs.INSTANCE.isCooled()) {
            showCurrentTemperature();
        } else {
            showOffsetTemperature();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current value is usually delivered
        // right after registering.
        requireActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // catching it keeps onDestroy from failing.
        try {
            requireActivity().unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
    }

    private void showCurrentTemperature() {
        updateState(temperature + "°C", IconRes.iconCooled, true);
    }

    private void showOffsetTemperature() {
        // Adds 8 degrees to the reading: 31.2 is shown as "39.2°C".
        updateState((temperature + 8) + "°C", IconRes.iconHot, false);
    }

    private void openCpuScanner() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, and then no activity is started.
        if (activity != null) {
            startActivity(new Intent(activity, CpuScannerActivity.class));
        }
    }

    private void loadAppList() {
        // The list is built only while no adapter exists. The cooled branch resets the adapter to
        // null, so the next not-cooled redraw reads the installed apps again.
        if (adapter == null) {
            List<ApplicationInfo> data = DeviceUtils.INSTANCE.getInstalledUserApps(requireContext());
            // collectionSizeOrDefault gives the size of data here, which sizes the list for one
            // entry per app.
            ArrayList<AppClass> appList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (ApplicationInfo appInfo : data) {
                appList.add(DeviceUtils.INSTANCE.getApkInfo(requireContext(), appInfo.packageName, ""));
            }

            adapter = new AppListAdapter(appList);
            getBinding().recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Both branches set the image, the button text and listener, and the footer text and colour;
     * the subtitle is set last in either case.
     */
    private void updateState(String subtitleText, int iconRes, boolean cooled) {
        updateGaugeRange();
        if (!cooled) {
            loadAppList();
            getBinding().iconView.setImageResource(IconRes.imageHot);
            getBinding().actionButton.setText(getString(StringRes.actionCool));
            getBinding().actionButton.setOnClickListener(view -> onCoolButtonClick(this, view));
            getBinding().footerText.setText(getString(StringRes.statusHot));
            getBinding().footerText.setTextColor(Color.parseColor("#F3543B"));
        } else {
            getBinding().iconView.setImageResource(IconRes.imageCooled);
            getBinding().actionButton.setText(getString(StringRes.actionCooled));
            getBinding().actionButton.setOnClickListener(view -> onCooledButtonClick(this, view));
            // Detaching the adapter and nulling the field lets loadAppList rebuild the list later.
            getBinding().recyclerView.setAdapter(null);
            adapter = null;
            getBinding().footerText.setText(getString(StringRes.statusCooled));
            getBinding().footerText.setTextColor(Color.parseColor("#2E6A9D"));
        }
        getBinding().subtitleText.setText(subtitleText);
    }

    @Override
    public void onActionClicked() {
        openCpuScanner();
    }

    private static void onCoolButtonClick(CpuCoolerFragment fragment, View view) {
        // The cool button delegates to requestAction from the base fragment.
        fragment.requestAction();
    }

    private static void onCooledButtonClick(CpuCoolerFragment fragment, View view) {
        AlreadyDoneSnackbar.INSTANCE.show(view, fragment.requireContext(), StringRes.messageCooled, IconRes.iconCpuCooler);
    }

    private void updateGaugeRange() {
        int number = (int) temperature;
        // The float is truncated to an int, and each IntRange includes both ends. For example,
        // 31.2 becomes 31, which picks from 26 to 45. Negative readings and readings above 80 fall
        // through to the last band, 86 to 99.
        gaugeRange = (number >= 0 && number <= 20)
                ? RangesKt.random(new IntRange(10, 25), Random.Default)
                : (number >= 21 && number <= 40)
                ? RangesKt.random(new IntRange(26, 45), Random.Default)
                : (number >= 41 && number <= 60)
                ? RangesKt.random(new IntRange(46, 65), Random.Default)
                : (number >= 61 && number <= 80)
                ? RangesKt.random(new IntRange(66, 85), Random.Default)
                : RangesKt.random(new IntRange(86, 99), Random.Default);
    }

    /**
     * These static helpers let the anonymous receiver call the private render methods.
     */
    public static final void updateCurrentTemperature(CpuCoolerFragment fragment) {
        fragment.showCurrentTemperature();
    }

    public static final void updateOffsetTemperature(CpuCoolerFragment fragment) {
        fragment.showOffsetTemperature();
    }

    @Override
    public int getTitle() {
        return StringRes.titleCpuCooler;
    }


    @Override
    public int getIcon() {
        return IconRes.iconCpuCooler;
    }
}
