package app.resources;

import com.tb.mobiclean.R;

public abstract class StringRes {
    public static int modeNormal = R.string.mode_normal;
    public static int modeMedium = R.string.mode_medium;
    public static int modeFull = R.string.mode_full;
    public static int modeCustom = R.string.mode_custom;
    public static int modeCustomText = R.string.mode_custom_text;
    public static int wifiAction = R.string.wifi_action;
    public static int bluetoothAction = R.string.bluetooth_action;
    public static int backgroundProcessAction = R.string.background_process_action;
    public static int networkOverloadAction = R.string.network_overload_action;
    public static int battery_saver = R.string.battery_saver;
    public static int permission_required = R.string.battery_permission_required;
    public static int bluetooth_permission_rationale = R.string.bluetooth_permission_rationale;
    public static int grant_permission = R.string.battery_grant_permission;
    public static int open_settings = R.string.battery_open_settings;
    public static int cannot_open_settings = R.string.battery_cannot_open_settings;
    public static int cancel = android.R.string.cancel;
}
