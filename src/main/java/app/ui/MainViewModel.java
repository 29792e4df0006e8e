/*
 * View model that hands its repository and ad load manager to BaseViewModel, then runs initialize
 * once during construction; the null checks run only after super.
 */
package app.ui;

import app.ads.AdLoadManager;
import app.base.BaseViewModel;
import app.permission.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {
    public MainViewModel(AppRepository pref, AdLoadManager loadManager) {
        super(pref, loadManager);
        Intrinsics.checkNotNullParameter(pref, "sharePreferencesManager");
        Intrinsics.checkNotNullParameter(loadManager, "adLoadManager");
        this.initialize();
    }
}
