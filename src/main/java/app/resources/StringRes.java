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
    public static int privacyNotice = R.string.privacy_notice;
    public static int privacyPolicy = R.string.privacy_policy;
    public static int billingUnavailable = R.string.billing_unavailable;
    public static int pricePerPeriod = R.string.price_per_period;
    public static int subscribe = R.string.subscribe;
    public static int annualPlan = R.string.paywall_annual;
    public static int monthlyPlan = R.string.paywall_monthly;
    public static int monthlyPlanOffer = R.string.monthly_plan_offer;
    public static int yearlyPlanOffer = R.string.yearly_plan_offer;
    public static int paywallTitle = R.string.paywall_title;
    public static int share = R.string.share;
    public static int feedback = R.string.feedback;
    public static int permissionDenied = R.string.large_files_permission_denied;
    public static int totalSize = R.string.large_files_total_size;
    public static int minSize = R.string.large_files_min_size;
    public static int permission_dialog_title = R.string.permission_dialog_title;
    public static int permission_dialog_text = R.string.permission_dialog_text;
    public static int permission_dialog_button_text = R.string.permission_dialog_button_text;
    public static int app_name = R.string.app_name;
    public static int junk_cleaner_title = R.string.junk_cleaner_title;
    public static int button_clean = R.string.button_clean;
    public static int button_cleaned = R.string.button_cleaned;
    public static int good = R.string.good;
    public static int hard = R.string.hard;
    public static int junk_already_cleaned = R.string.junk_already_cleaned;
    public static int titleCpuCooler = R.string.title_cpu_cooler;
    public static int actionCool = R.string.action_cool;
    public static int actionCooled = R.string.action_cooled;
    public static int statusHot = R.string.status_hot;
    public static int statusCooled = R.string.status_cooled;
    public static int messageCooled = R.string.message_cooled;
}
