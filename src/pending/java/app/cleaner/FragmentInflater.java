package app.cleaner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import qa.Function3;

import ra.FunctionReferenceImpl;
import ra.Intrinsics;

import app.ui.binding.FragmentJunkCleanerBinding;

/**
 * Function reference to FragmentJunkCleanerBinding.inflate, handed to the base fragment to create
 * its binding.
 */
final /* synthetic */ class FragmentInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentJunkCleanerBinding> {
    public static final FragmentInflater INSTANCE = new FragmentInflater();

    FragmentInflater() {
        // Arity 3, the owner class, the name and the JVM descriptor identify the referenced
        // method. The descriptor is kept as a string and is not checked against the binding class.
        super(3, FragmentJunkCleanerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)" +
                        "Lcom/third/rusik/databinding/FragmentJunkCleanerBinding;", 0);
    }

    @Override
    public FragmentJunkCleanerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the flag; a null Boolean throws NullPointerException.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentJunkCleanerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.f(layoutInflater, "p0");
        return FragmentJunkCleanerBinding.inflate(layoutInflater, viewGroup, z);
    }
}
