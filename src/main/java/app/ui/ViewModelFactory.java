/*
 * Supplies view models with the shared repository and ad load manager given at construction.
 * create ignores modelClass and builds a new MainViewModel on every call, so a request for any
 * other class still yields a MainViewModel.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdLoadManager;
import app.permission.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppRepository preferencesManager;
    private final AdLoadManager adLoadManager;

    public ViewModelFactory(AppRepository preferencesManager, AdLoadManager adLoadManager) {
        Intrinsics.checkNotNullParameter(preferencesManager, "sharePreferencesManager");
        Intrinsics.checkNotNullParameter(adLoadManager, "adLoadManager");
        this.preferencesManager = preferencesManager;
        this.adLoadManager = adLoadManager;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Caching per owner is left to ViewModelProvider.
        return new MainViewModel(this.preferencesManager, this.adLoadManager);
    }
}
