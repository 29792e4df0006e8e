package app.boost;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.third.rusik.databinding.FragmentBoosterBinding;

import qa.q_2;

import ra.j_2;
import ra.l_2;

/**
 * Single shared instance that hands FragmentBoosterBinding.inflate to BaseFragment as a
 * three-argument function.
 */
final class BoostInflater extends j_2 implements q_2 {

    public final FragmentBoosterBinding inflate(LayoutInflater p0,
                                                ViewGroup p1, boolean p2) {
        l_2.f(p0, "p0");
        return FragmentBoosterBinding.inflate(p0, p1, p2);
    }

    public static final BoostInflater instance = new BoostInflater();

    BoostInflater() {
        super(3, FragmentBoosterBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/third/rusik/databinding/FragmentBoosterBinding;", 0);
    }

    @Override
    public Object c(Object o, Object o1, Object o2) {
        // The third argument must be a Boolean. Any other type throws ClassCastException, and null
        // fails on unboxing.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
