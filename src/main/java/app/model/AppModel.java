/*
 * Immutable pairing of an app name and an icon, both nullable, that is compared and hashed by
 * value.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppModel {
    private final String appName;
    private final Drawable appIcon;

    public AppModel(String appName, Drawable appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public String toString() {
        return "AppModel(appName=" + appName + ", appIcon="+appIcon+")";
    }

    @Override
    public int hashCode() {
        // A null name or icon contributes 0. For example, name "a" (hash 97) with a null icon
        // gives 97*31 + 0 = 3007.
        int result = appName == null ? 0 : appName.hashCode();
        result = result * 31;
        result += appIcon == null ? 0 : appIcon.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without any field access.
        if (!(other instanceof AppModel)) {
            return false;
        }
        AppModel that = (AppModel) other;
        if (!Intrinsics.areEqual(appName, that.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(appIcon, that.appIcon)) {
            return false;
        }
        return true;
    }
}
