package paywall;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DetailBinding;

/**
 * A Function3 reference to the binding's static inflate(inflater, parent, attachToParent). It lets
 * the base fragment inflate the binding without knowing its type.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, DetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/DetailBinding;", 0);
    }

    /**
     * Only the inflater must be non-null. The parent may be null.
     */
    public final DetailBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DetailBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument fails when it is unboxed.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
