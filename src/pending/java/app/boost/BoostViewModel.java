package app.boost;

import app.ads.AdLoadManager;
import app.base.BaseViewModel;
import app.permission.AppRepository;

import ra.l_2;

public final class BoostViewModel extends BaseViewModel {

    public BoostViewModel(AppRepository sharePreferencesManager,
                          AdLoadManager adLoadManager) {
        super(sharePreferencesManager, adLoadManager);
        l_2.f(sharePreferencesManager, "sharePreferencesManager");
        l_2.f(adLoadManager, "adLoadManager");
        // Runs once per instance, after the base class has received both dependencies.
        initialize();
    }
}
