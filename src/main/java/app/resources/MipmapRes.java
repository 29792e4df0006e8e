package app.resources;

import com.tb.mobiclean.R;

public abstract class MipmapRes {
    public static int app_icon = R.raw.app_icon;
}
