/*
 * Supplies the activity's default ViewModelProvider.Factory when ViewModelLazy asks for it, so the
 * factory is read only on first view-model access.
 */
package com.tb.mobiclean.ui.features.tools.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Held strongly for as long as the lazy that owns this provider.
     */
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
