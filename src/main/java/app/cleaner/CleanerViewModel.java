/*
 * Builds the cleaner screen's view model: it hands the repository and ad manager to BaseViewModel,
 * null-checks both, and then calls initialize last.
 */
package app.cleaner;

import app.ads.AdLoadManager;

import app.permission.AppRepository;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerViewModel extends BaseViewModel {

    public CleanerViewModel(
            AppRepository sharePreferencesManager,
            AdLoadManager adLoadManager
    ) {
        super(sharePreferencesManager, adLoadManager);
        Intrinsics.checkNotNullParameter(sharePreferencesManager, "sharePreferencesManager");
        Intrinsics.checkNotNullParameter(adLoadManager, "adLoadManager");
        initialize();
    }
}
