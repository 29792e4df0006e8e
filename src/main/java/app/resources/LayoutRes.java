package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int summary = R.layout.summary;
    public static int fragment_junk_cleaner = R.layout.summary;
    public static int JUNK_SCANNER = R.layout.lottie_list;
    public static int item_boost_string = R.layout.item_boost_string;
}
