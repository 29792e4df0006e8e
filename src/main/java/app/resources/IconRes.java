package app.resources;

import com.tb.mobiclean.R;

public abstract class IconRes {
    public static int firstModeTitle = R.string.first_mode_title;
    public static int secondModeTitle = R.string.second_mode_title;
    public static int thirdModeTitle = R.string.third_mode_title;
    public static int fourthModeTitle = R.string.fourth_mode_title;
}
