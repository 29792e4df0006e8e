/*
 * Binds the header layout, a ConstraintLayout root with an icon and a label text, to typed fields.
 * inflate builds the tree and calls bind, which finds the icon first and the label second. bind
 * throws an exception naming whichever child is missing first.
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
 * ViewBinding for header
 */
public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconView;
    public final TextView labelText;

    private HeaderBinding(ConstraintLayout rootView,
            ImageView iconView,
            TextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. With attachToParent true it must be
        // non-null, since the view is then added to it directly.
        View root = inflater.inflate(LayoutRes.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.header_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = IdRes.header_label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            return new HeaderBinding((ConstraintLayout) rootView,
                    iconView,
                    labelText);
        }
        // getResourceName turns the stored numeric id into its package:type/entry name for the
        // message. If both children are missing, only the icon id is reported, because the icon is
        // checked first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
