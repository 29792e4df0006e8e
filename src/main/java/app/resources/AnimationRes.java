package app.resources;

import com.tb.mobiclean.R;

public abstract class AnimationRes {
    public static int notification_cleaner = R.raw.notification_cleaner;
}
