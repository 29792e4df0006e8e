package app.resources;

import com.tb.mobiclean.R;

public abstract class IconRes {
    public static int modeNormal = R.drawable.mode_normal;
    public static int modeMedium = R.drawable.mode_medium;
    public static int modeFull = R.drawable.mode_full;
    public static int modeCustom = R.drawable.mode_custom;
    public static int list_divider = R.drawable.list_divider;
    public static int permissionButton = R.drawable.permission_button;
    public static int selectedBackground = R.drawable.plan_selected;
    public static int unselectedBackground = R.drawable.plan_unselected;
    public static int paywallIcon = R.drawable.ic_paywall;
    public static int share = R.drawable.ic_share;
    public static int feedback = R.drawable.ic_feedback;
    public static int privacyPolicy = R.drawable.ic_privacy;
    public static int ic_junk_good = R.drawable.ic_junk_good;
    public static int ic_junk_hard = R.drawable.ic_junk_hard;
    public static int ic_junk_cleaner = R.drawable.ic_junk_cleaner;
    public static int iconCooled = R.drawable.cpu_cooled;
    public static int iconHot = R.drawable.cpu_hot;
    public static int imageCooled = R.drawable.cpu_cooled;
    public static int imageHot = R.drawable.cpu_hot;
    public static int iconCpuCooler = R.drawable.ic_cpu_cooler;
    public static int ic_battery_saver = R.drawable.ic_battery_saver;
    public static int dot_selected = R.drawable.dot_selected;
    public static int dot_unselected = R.drawable.dot_unselected;
}
