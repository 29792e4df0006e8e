package app.resources;

import com.tb.mobiclean.R;

public abstract class IdRes {
    public static int header_icon = R.id.header_icon;
    public static int header_label_text = R.id.header_label_text;
    public static int check_box = R.id.check_box;
    public static int check_icon = R.id.check_icon;
    public static int closeButton = R.id.closeButton;
    public static int settingsButton = R.id.settingsButton;
}
