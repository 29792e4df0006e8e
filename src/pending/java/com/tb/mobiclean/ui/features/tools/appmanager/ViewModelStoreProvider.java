package com.tb.mobiclean.ui.features.tools.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import qa.Function0;

import ra.Intrinsics;
import ra.Lambda;

/**
 * Supplies the activity's ViewModelStore to ViewModelLazy, scoping the view model to this activity
 * across configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.g();
        Intrinsics.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
