/*
 * Wraps FrameImageBinding.inflate as a one-argument Kotlin function, so NoAdsActivity can hand its
 * binding inflater to ViewBindingActivity as a value.
 */
package com.tb.mobiclean.ui.features.noads;

import android.view.LayoutInflater;

import app.ui.binding.FrameImageBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton inflater passed to ViewBindingActivity. It turns a LayoutInflater into an
 * FrameImageBinding.
 */
final class NoAdsBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Stateless, so one shared instance is enough for every NoAdsActivity.
     */
    public static final NoAdsBindingFactory INSTANCE = new NoAdsBindingFactory();

    public final FrameImageBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FrameImageBinding.inflate(layoutInflater);
    }

    NoAdsBindingFactory() {
        // Describes the referenced function for Kotlin reflection: arity 1, owner class, name and
        // JVM signature. Actual inflation goes through inflateBinding.
        super(1, FrameImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/FrameImageBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        return inflateBinding((LayoutInflater) inflater);
    }
}
