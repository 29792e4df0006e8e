/*
 * Maps screen and row roles to layout resource ids, so callers pick a layout by role instead of
 * naming R.layout directly. The role names often differ from the layout they hold; launchScreen,
 * for example, holds button_card. Every field is public, static and not final, so any code can
 * repoint one at run time. ActivityCustomModeBinding reads activity_custom_mode each time it
 * inflates, so repointing that field changes what that binding inflates.
 */
package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int launchScreen = R.layout.button_card;
    public static int loadScreen = R.layout.two_image;
    public static int activity_no_ads = R.layout.frame_image;
    public static int detail = R.layout.detail;
    public static int text = R.layout.text;
    /**
     * activity_large_files_process, NOTIFICATIONS_PROCESS, DUPLICATES and APP_MANAGER all hold
     * lottie_only, and summary and fragment_junk_cleaner share one layout, so repointing one field
     * leaves the others as they are.
     */
    public static int activity_large_files_process = R.layout.lottie_only;
    public static int activityLargeFiles = R.layout.slider_form;
    public static int checkItem = R.layout.check_item;
    public static int NOTIFICATIONS_PROCESS = R.layout.lottie_only;
    public static int activity_notification_remover = R.layout.lottie_text_list;
    public static int header = R.layout.header;
    public static int DUPLICATES = R.layout.lottie_only;
    public static int check = R.layout.check;
    public static int activity_app_manager = R.layout.activity_app_manager;
    public static int item_app = R.layout.item_app;
    public static int usageAccessDialog = R.layout.profile_layout;
    public static int APP_MANAGER = R.layout.lottie_only;
    public static int summary = R.layout.summary;
    public static int fragment_junk_cleaner = R.layout.summary;
    public static int JUNK_SCANNER = R.layout.lottie_list;
    public static int item_boost_string = R.layout.item_boost_string;
    public static int fragmentCpuCooler = R.layout.fragment_cpu_cooler;
    public static int item = R.layout.item_cooler_app;
    public static int ACTIVITY_CPU_SCANNER = R.layout.activity_cpu_scanner;
    public static int fragment_battery_saver = R.layout.dots_pager;
    public static int activity_custom_mode = R.layout.activity_custom_mode;
    public static int REVERT_TO_NORMAL = R.layout.activity_booster;
    public static int label = R.layout.label;
}
