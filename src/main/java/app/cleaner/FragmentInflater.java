/*
 * Adapts SummaryBinding.inflate to a three-argument Kotlin function so JunkCleanerFragment can
 * hand it to BaseFragment to build its binding. One shared INSTANCE is used, since it holds no
 * state.
 */
package app.cleaner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SummaryBinding;

/**
 * Stands for SummaryBinding::inflate, handed to the base fragment to create
 * its binding.
 */
final class FragmentInflater implements Function3<LayoutInflater, ViewGroup, Boolean, SummaryBinding> {
    public static final FragmentInflater INSTANCE = new FragmentInflater();

    FragmentInflater() {
    }

    @Override
    public SummaryBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // The generic entry unboxes the Boolean, so a null flag would throw NullPointerException
        // before any inflating.
        return invoke(layoutInflater, viewGroup, attachToParent.booleanValue());
    }

    public final SummaryBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return SummaryBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
