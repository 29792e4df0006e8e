/*
 * Supplies the activity's ViewModelStore to ViewModelLazy on demand. The store decides which
 * view-model instance is reused across configuration changes.
 */
package com.tb.mobiclean.ui.features.tools.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read at call time, so it must be called after the activity is attached,
        // which is the case when the lazy is resolved from onCreate. The not-null check throws if
        // the store is null.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
