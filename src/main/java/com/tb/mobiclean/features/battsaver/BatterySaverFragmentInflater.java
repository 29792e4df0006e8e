/*
 * Adapts DotsPagerBinding.inflate to a three-argument function so the base fragment can inflate
 * the battery saver layout.
 */
package com.tb.mobiclean.features.battsaver;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DotsPagerBinding;

// Function reference to DotsPagerBinding.inflate, handed to the base fragment.
final class BatterySaverFragmentInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so a single instance is shared by every BatterySaverFragment.
     */
    public static final BatterySaverFragmentInflater INSTANCE = new BatterySaverFragmentInflater();

    public final DotsPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked; parent may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DotsPagerBinding.inflate(inflater, parent, attachToParent);
    }

    BatterySaverFragmentInflater() {
        // Arity 3 matches the three-argument invoke override. The name and signature strings identify
        // the referenced inflate.
        super(3, DotsPagerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/DotsPagerBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null value would throw a
        // NullPointerException here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
