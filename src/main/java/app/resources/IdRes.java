package app.resources;

import com.tb.mobiclean.R;

public abstract class IdRes {
    public static int fragment_container = R.id.container;
    public static int detail_header_text = R.id.detail_header_text;
    public static int detail_action_button = R.id.detail_action_button;
    public static int divider = R.id.divider;
    public static int separator = R.id.separator;
    public static int detail_icon = R.id.detail_icon;
    public static int content_layout = R.id.content_layout;
    public static int option_radio = R.id.option_radio;
    public static int detail_subtitle_text = R.id.detail_subtitle_text;
    public static int detail_text = R.id.detail_text;
    public static int value_text = R.id.value_text;
    public static int detail_label_text = R.id.detail_label_text;
    public static int hint_text = R.id.hint_text;
    public static int detail_footer_text = R.id.detail_footer_text;
    public static int caption_text = R.id.caption_text;
    public static int footer_layout = R.id.footer_layout;
    public static int choice_radio = R.id.choice_radio;
    public static int header_icon = R.id.header_icon;
    public static int header_label_text = R.id.header_label_text;
    public static int check_box = R.id.check_box;
    public static int check_icon = R.id.check_icon;
    public static int closeButton = R.id.closeButton;
    public static int settingsButton = R.id.settingsButton;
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
    public static int label_text = R.id.label_text;
}
