/*
 * Binds a scrolling list screen: an icon, an action button, a RecyclerView and three text views
 * under a NestedScrollView root. inflate builds the tree from its layout resource and calls bind.
 * bind resolves the six children in declaration order and either wraps them or throws with the
 * first missing id. The RecyclerView is exposed only as a reference; the binding attaches no
 * adapter or layout manager to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for list view
 */
public final class ListBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView. The cast in bind throws ClassCastException if the inflated root
     * is of another class.
     */
    private final NestedScrollView rootView;

    public final ImageView iconView;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    private ListBinding(NestedScrollView rootView,
            ImageView iconView,
            Button actionButton,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is fixed here. bind can also be called on a tree inflated another
        // way, as long as that tree has the same ids and view classes.
        View root = inflater.inflate(LayoutRes.fragmentCpuCooler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon and action button use the generic ids icon and action_button, which
            // SummaryBinding also looks up. Each search covers only the children of the given
            // root, so the same id in another layout is never found from here.
            id = IdRes.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = IdRes.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = IdRes.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            id = IdRes.list_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = IdRes.list_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = IdRes.list_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            // Reached only after all six lookups returned non-null, so every public field of the
            // result is set.
            return new ListBinding((NestedScrollView) rootView,
                    iconView,
                    actionButton,
                    recyclerView,
                    titleText,
                    subtitleText,
                    footerText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
