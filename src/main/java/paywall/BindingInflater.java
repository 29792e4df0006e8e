/*
 * Adapts the static DetailBinding.inflate method into a three-argument Kotlin function object, so
 * the paywall fragment's base class can build its view binding from an inflater, an optional
 * parent and an attach flag.
 */
package paywall;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DetailBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 3, owner class, method name and JVM signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, DetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/DetailBinding;", 0);
    }

    public final DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DetailBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes the generic arguments; a third argument that is null or not a Boolean fails
        // here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
