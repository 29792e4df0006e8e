package app.resources;

import com.tb.mobiclean.R;

public abstract class IconRes {
    public static int firstModeTitle = R.string.first_mode_title;
    public static int secondModeTitle = R.string.second_mode_title;
    public static int thirdModeTitle = R.string.third_mode_title;
    public static int fourthModeTitle = R.string.fourth_mode_title;
    public static int modeNormal = R.drawable.mode_normal;
    public static int modeMedium = R.drawable.mode_medium;
    public static int modeFull = R.drawable.mode_full;
    public static int modeCustom = R.drawable.mode_custom;
    public static int list_divider = R.drawable.list_divider;
    public static int permission_icon = R.drawable.permission_button;
}
