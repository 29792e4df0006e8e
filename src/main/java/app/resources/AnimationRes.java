package app.resources;

import com.tb.mobiclean.R;

public abstract class AnimationRes {
    public static int app_icon = R.raw.app_icon;
    public static int notification_cleaner = R.raw.notification_cleaner;
}
