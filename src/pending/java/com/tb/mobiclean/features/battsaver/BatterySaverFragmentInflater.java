package com.tb.mobiclean.features.battsaver;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import qa.Function3;

import ra.FunctionReferenceImpl;
import ra.Intrinsics;

import app.ui.binding.FragmentBatterySaverBinding;

// Function reference to FragmentBatterySaverBinding.inflate, handed to the base fragment.
final class BatterySaverFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final BatterySaverFragmentInflater INSTANCE = new BatterySaverFragmentInflater();

    public final FragmentBatterySaverBinding inflate(LayoutInflater p0, ViewGroup group, boolean z) {
        Intrinsics.f(p0, "p0");
        return FragmentBatterySaverBinding.inflate(p0, group, z);
    }

    BatterySaverFragmentInflater() {
        // Arity 3 matches the three-argument c override. The name and signature strings identify
        // the referenced inflate.
        super(3, FragmentBatterySaverBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/third/rusik/databinding/FragmentBatterySaverBinding;",
                0);
    }

    @Override
    public Object c(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive as inflater, parent and attach flag. A null flag fails when it is
        // unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
