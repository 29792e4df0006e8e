package app.cleaner;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import k8.AdLoadManager;

import app.permission.AppRepository;

import ra.Intrinsics;

/**
 * Builds presenters that all share the same repository and ad manager given here.
 */
public final class CleanerViewModelFactory implements ViewModelProvider.Factory {
    private final AppRepository preferencesManager;
    private final AdLoadManager adLoadManager;

    public CleanerViewModelFactory(AppRepository sharePreferencesManager, AdLoadManager adLoadManager) {
        Intrinsics.f(sharePreferencesManager, "sharePreferencesManager");
        Intrinsics.f(adLoadManager, "adLoadManager");
        preferencesManager = sharePreferencesManager;
        this.adLoadManager = adLoadManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.f(modelClass, "modelClass");
        return new CleanerPresenter(preferencesManager, adLoadManager);
    }
}
