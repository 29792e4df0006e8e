/*
 * View model for the boost screen that passes its AppRepository and AdLoadManager to
 * BaseViewModel, then runs the base initialize step as the last part of construction.
 */
package app.boost;

import app.ads.AdLoadManager;
import app.base.BaseViewModel;
import app.permission.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BoostViewModel extends BaseViewModel {

    public BoostViewModel(AppRepository sharePreferencesManager,
                          AdLoadManager adLoadManager) {
        super(sharePreferencesManager, adLoadManager);
        Intrinsics.checkNotNullParameter(sharePreferencesManager, "sharePreferencesManager");
        Intrinsics.checkNotNullParameter(adLoadManager, "adLoadManager");
        initialize();
    }
}
