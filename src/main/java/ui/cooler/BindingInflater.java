/*
 * Wraps ListBinding.inflate as a Kotlin three-argument function object that the fragment base
 * class can take as its inflater. invoke casts the untyped arguments and delegates to
 * inflateBinding. CpuCoolerFragment passes the shared INSTANCE.
 */
package ui.cooler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public final ListBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return ListBinding.inflate(inflater, parent, attachToRoot);
    }

    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // The arity of 3 matches the three parameters of invoke.
        super(3, ListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/third/rusik/databinding/FragmentCpuCoolerBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToRoot) {
        // Unboxing the Boolean throws NullPointerException if attachToRoot is null.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToRoot);
    }
}
