/*
 * Builds, once per process, a list of app models for up to ten installed user apps and keeps it in
 * a static field. The first getApps call asks DeviceUtils for the installed apps, trims the list,
 * converts each entry with toAppModel and stores the result. Every later call returns that stored
 * list, whatever context it is given, since nothing shown clears it.
 */
package app.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public final class AppInfoCache {
    /**
     * Null until the first getApps call fills it.
     */
    private static List cachedApps;
    public static final AppInfoCache INSTANCE = new AppInfoCache();

    @NonNull
    public final List getApps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (cachedApps == null) {
            List installed = DeviceUtils.INSTANCE.getInstalledUserApps(context);
            // keeps at most the first ten apps
            Iterable limited = (Iterable) (installed.size() > 10 ? CollectionsKt.slice(installed, RangesKt.until(0, 10)) : installed);
            // Capacity hint only: the trimmed size, or ten if the size is unknown.
            ArrayList appInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
            for (ApplicationInfo info : (Iterable<ApplicationInfo>) limited) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                appInfos.add(deviceUtils.toAppModel(info, packageManager));
            }
            cachedApps = appInfos;
        }

        List apps = cachedApps;
        Intrinsics.checkNotNull(apps);
        return apps;
    }

    private AppInfoCache() {
    }
}
