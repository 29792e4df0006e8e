/*
 * Immutable value holder for an installed app entry, keeping its icon, title, size and package
 * name, with equality, hashing and text built from all four fields.
 */
package app.uninstall;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class UninstallAppModel {
    private final Drawable icon;

    private final String title;

    private final long size;

    private final String packageName;

    /**
     * icon, title and packageName are rejected when null, which lets hashCode call hashCode on
     * them directly; size is a primitive and needs no check.
     */
    public UninstallAppModel(Drawable icon, String title, long size, String packageName) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.icon = icon;
        this.title = title;
        this.size = size;
        this.packageName = packageName;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UninstallAppModel))
            return false;
        UninstallAppModel uninstallAppModel = (UninstallAppModel) other;
        // Fields are compared in declaration order and the first difference ends the check; the
        // icon is compared with the Drawable's own equals.
        if (!Intrinsics.areEqual(this.icon, uninstallAppModel.icon))
            return false;
        if (!Intrinsics.areEqual(this.title, uninstallAppModel.title))
            return false;
        if (this.size != uninstallAppModel.size)
            return false;
        return Intrinsics.areEqual(this.packageName, uninstallAppModel.packageName);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold over the same fields as equals, so equal models
        // always hash alike.
        return ((((this.icon.hashCode() * 31 + this.title.hashCode()) * 31 + Long.hashCode(this.size)) * 31)
                + this.packageName.hashCode());
    }

    @Override
    public String toString() {
        Drawable drawable = this.icon;
        String str1 = this.title;
        long l = this.size;
        String str2 = this.packageName;
        // Example output: UninstallAppModel(icon=<the drawable's toString>, title=Notes,
        // size=2048, packageName=com.example.notes).
        return "UninstallAppModel(icon=" + drawable + ", title=" + str1 + ", size=" + l + ", packageName=" + str2
                + ")";
    }
}
