package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int launchScreen = R.layout.button_card;
    public static int loadScreen = R.layout.two_image;
    public static int activity_no_ads = R.layout.frame_image;
    public static int detail = R.layout.detail;
    public static int text = R.layout.text;
}
