package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int DUPLICATES = R.layout.lottie_only;
    public static int check = R.layout.check;
}
