package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int fragment_battery_saver = R.layout.dots_pager;
    public static int activity_custom_mode = R.layout.activity_custom_mode;
    public static int REVERT_TO_NORMAL = R.layout.revert_to_normal;
    public static int check = R.layout.check;
    public static int label = R.layout.label;
}
