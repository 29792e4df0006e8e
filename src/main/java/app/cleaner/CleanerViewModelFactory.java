/*
 * Lets ViewModelProvider create CleanerViewModel instances from one repository and one ad manager
 * held by the factory; each create call builds a fresh view model from those two fields.
 */
package app.cleaner;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdLoadManager;

import app.permission.AppRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds view models that all share the same repository and ad manager given here.
 */
public final class CleanerViewModelFactory implements ViewModelProvider.Factory {
    private final AppRepository preferencesManager;
    private final AdLoadManager adLoadManager;

    public CleanerViewModelFactory(AppRepository sharePreferencesManager, AdLoadManager adLoadManager) {
        Intrinsics.checkNotNullParameter(sharePreferencesManager, "sharePreferencesManager");
        Intrinsics.checkNotNullParameter(adLoadManager, "adLoadManager");
        preferencesManager = sharePreferencesManager;
        this.adLoadManager = adLoadManager;
    }

    /**
     * The requested class is only null-checked, and every call returns a new CleanerViewModel, so
     * the caller's cast must expect that type.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new CleanerViewModel(preferencesManager, adLoadManager);
    }
}
