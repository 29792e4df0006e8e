/*
 * Wraps ActivityAppManagerBinding.inflate as a one-argument Kotlin function, so AppManagerActivity
 * can pass its binding inflater to ViewBindingActivity.
 */
package com.tb.mobiclean.ui.features.tools.appmanager;

import android.view.LayoutInflater;

import app.ui.binding.ActivityAppManagerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AppManagerBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Stateless, so a single shared instance serves every AppManagerActivity.
     */
    public static final AppManagerBindingFactory INSTANCE = new AppManagerBindingFactory();

    public final ActivityAppManagerBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityAppManagerBinding.inflate(layoutInflater);
    }

    AppManagerBindingFactory() {
        // Gives Kotlin reflection the function's arity, owner, name and signature. Inflation
        // itself always goes through inflateBinding.
        super(1, ActivityAppManagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/third/rusik/databinding/ActivityAppManagerBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        return inflateBinding((LayoutInflater) inflater);
    }
}
