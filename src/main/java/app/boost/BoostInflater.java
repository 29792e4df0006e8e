/*
 * Adapts the typed ScrollDetailBinding.inflate to Kotlin's untyped three-argument function
 * interface. BoostFragment passes the shared instance to its BaseFragment constructor, and invoke
 * unpacks the arguments and forwards them.
 */
package app.boost;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ScrollDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance that hands ScrollDetailBinding.inflate to BaseFragment as a
 * three-argument function.
 */
final class BoostInflater extends FunctionReferenceImpl implements Function3 {

    public final ScrollDetailBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // Only the inflater is null-checked here.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ScrollDetailBinding.inflate(inflater, parent, attachToParent);
    }

    public static final BoostInflater instance = new BoostInflater();

    BoostInflater() {
        // Arity 3, the owner class, the method name and its JVM signature describe the referenced
        // inflate to Kotlin's function-reference support.
        super(3, ScrollDetailBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/ScrollDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The Boolean cast auto-unboxes, so a null third argument throws NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
