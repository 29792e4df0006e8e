package app.resources;

import com.tb.mobiclean.R;

public abstract class IdRes {
    public static int icon = R.id.icon;
    public static int action_button = R.id.action_button;
    public static int recycler_view = R.id.recycler_view;
    public static int list_title_text = R.id.list_title_text;
    public static int list_subtitle_text = R.id.list_subtitle_text;
    public static int list_footer_text = R.id.list_footer_text;
    public static int item_icon = R.id.item_icon;
    public static int item_title_text = R.id.item_title_text;
    public static int item_divider = R.id.item_divider;
    public static int header_icon = R.id.header_icon;
    public static int header_label_text = R.id.header_label_text;
    public static int list_view = R.id.list_view;
}
