/*
 * Exposes the icon size dimension resource id as a static field.
 */
package app.resources;

import com.tb.mobiclean.R;

public abstract class ResourceIds {
    public static int iconSizeResId = R.dimen.icon_size;
}
