/*
 * Adapts ActivityCustomModeBinding.inflate to a one-argument function so ViewBindingActivity can
 * inflate the custom mode layout.
 */
package com.tb.mobiclean.ui.features.battsaver.custom;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ActivityCustomModeBinding;

// Function reference to ActivityCustomModeBinding.inflate, handed to the base activity.
final class ModeActivityInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Stateless, so one shared instance serves every ModeActivity.
     */
    public static final ModeActivityInflater INSTANCE = new ModeActivityInflater();

    public final ActivityCustomModeBinding inflate(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityCustomModeBinding.inflate(layoutInflater);
    }

    /**
     * Arity 1 matches the one-argument invoke; the name and signature strings identify the
     * referenced inflate.
     */
    ModeActivityInflater() {
        super(1, ActivityCustomModeBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/ActivityCustomModeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // Casts the untyped argument back to LayoutInflater before delegating to the typed
        // inflate.
        return inflate((LayoutInflater) inflater);
    }
}
