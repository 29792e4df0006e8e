/*
 * Inflates the CPU scanner layout and wraps its root ConstraintLayout and its required
 * RecyclerView. Both inflate overloads end in bind, which finds the list by id and throws at once
 * if it is absent, so a binding never holds a null list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for the CPU scanner screen: the list of apps it steps through.
 */
public final class ActivityCpuScannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView listView;

    private ActivityCpuScannerBinding(ConstraintLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpuScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpuScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so bind
        // always receives the layout's own root. If attach were true here, inflate would return
        // the parent instead.
        View root = inflater.inflate(LayoutRes.ACTIVITY_CPU_SCANNER, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpuScannerBinding bind(@NonNull View rootView) {
        int id = IdRes.list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            // The message names the id's resource name, which is built only when the view is
            // missing.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivityCpuScannerBinding((ConstraintLayout) rootView, listView);
    }
}
