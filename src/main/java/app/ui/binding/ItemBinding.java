/*
 * Binds the item row layout to its icon, title text and divider view under a ConstraintLayout
 * root. inflate inflates the tree, attaches it only if asked, then defers to bind. bind looks the
 * three children up in order and returns a binding only when all are present. Otherwise it throws
 * an exception with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for item view
 */
public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconView;
    public final TextView titleText;
    /**
     * Held as a plain View, so any view class carrying the divider id satisfies bind.
     */
    public final View dividerView;

    private ItemBinding(ConstraintLayout rootView,
            ImageView iconView,
            TextView titleText,
            View dividerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces nested ifs: a null from any lookup breaks to the throw below,
        // carrying the id assigned just before it. For example, a layout lacking only the title
        // leaves id as IdRes.item_title_text.
        missingId: {
            id = IdRes.item_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = IdRes.item_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = IdRes.item_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;

            return new ItemBinding((ConstraintLayout) rootView,
                    iconView,
                    titleText,
                    dividerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
