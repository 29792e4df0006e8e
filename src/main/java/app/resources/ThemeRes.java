/*
 * Holds the dialog theme's style id in a public static field that any code can reassign.
 */
package app.resources;

import com.tb.mobiclean.R;

public abstract class ThemeRes {
    public static int dialogTheme = R.style.DialogTheme;
}
