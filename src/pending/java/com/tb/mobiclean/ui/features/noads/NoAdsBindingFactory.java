package com.tb.mobiclean.ui.features.noads;

import android.view.LayoutInflater;

import databinding.ActivityNoAdsBinding;

import qa.Function1;

import ra.FunctionReferenceImpl;
import ra.Intrinsics;

/**
 * Singleton inflater passed to ViewBindingActivity. It turns a LayoutInflater into an
 * ActivityNoAdsBinding.
 */
final class NoAdsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final NoAdsBindingFactory INSTANCE = new NoAdsBindingFactory();

    public final ActivityNoAdsBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.f(layoutInflater, "p0");
        return ActivityNoAdsBinding.inflate(layoutInflater);
    }

    NoAdsBindingFactory() {
        // Arity 1 and the name and signature describe the referenced inflate method. Keep them
        // matching the binding class if it changes.
        super(1, ActivityNoAdsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/third/rusik/databinding/ActivityNoAdsBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return inflateBinding((LayoutInflater) obj);
    }
}
