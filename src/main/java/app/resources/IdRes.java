package app.resources;

import com.tb.mobiclean.R;

public abstract class IdRes {
    public static int check_box = R.id.check_box;
    public static int check_icon = R.id.check_icon;
    public static int label_text = R.id.label_text;
}
