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
    public static int permissionDenied = R.string.large_files_permission_denied;
    public static int totalSize = R.string.large_files_total_size;
    public static int minSize = R.string.large_files_min_size;
    public static int permission_dialog_title = R.string.permission_dialog_title;
    public static int permission_dialog_text = R.string.permission_dialog_text;
    public static int permission_dialog_button_text = R.string.permission_dialog_button_text;
    public static int app_name = R.string.app_name;
}
