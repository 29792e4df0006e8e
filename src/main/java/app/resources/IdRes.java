package app.resources;

import com.tb.mobiclean.R;

public abstract class IdRes {
    public static int header_icon = R.id.header_icon;
    public static int header_label_text = R.id.header_label_text;
    public static int check_box = R.id.check_box;
    public static int check_icon = R.id.check_icon;
    public static int icon = R.id.icon;
    public static int action_button = R.id.action_button;
    public static int primary_text = R.id.primary_text;
    public static int secondary_text = R.id.secondary_text;
    public static int tertiary_text = R.id.tertiary_text;
    public static int quaternary_text = R.id.quaternary_text;
    public static int description_text = R.id.description_text;
    public static int details_layout = R.id.details_layout;
    public static int summary_footer_text = R.id.summary_footer_text;
    public static int trailing_text = R.id.trailing_text;
    public static int holder_boost_string = R.id.holder_boost_string;
    public static int recycler_view = R.id.recycler_view;
    public static int list_title_text = R.id.list_title_text;
    public static int list_subtitle_text = R.id.list_subtitle_text;
    public static int list_footer_text = R.id.list_footer_text;
    public static int item_icon = R.id.item_icon;
    public static int item_title_text = R.id.item_title_text;
    public static int item_divider = R.id.item_divider;
    public static int list_view = R.id.list_view;
}
