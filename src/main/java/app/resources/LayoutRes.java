package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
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
}
