package app.cleaner;

import k8.AdLoadManager;

import app.permission.AppRepository;

import p8.BaseViewModel;

import ra.Intrinsics;

/**
 * The base receives both dependencies. initialize() runs inside the constructor, so each new
 * instance is set up before use.
 */
public final class CleanerPresenter extends BaseViewModel {

    public CleanerPresenter(
            AppRepository sharePreferencesManager,
            AdLoadManager adLoadManager
    ) {
        super(sharePreferencesManager, adLoadManager);
        Intrinsics.f(sharePreferencesManager, "sharePreferencesManager");
        Intrinsics.f(adLoadManager, "adLoadManager");
        initialize();
    }
}
