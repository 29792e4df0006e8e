/*
 * Binds the check card layout to typed view references. inflate creates the view tree and hands it
 * to bind, which looks up the check box and then the icon by id and wraps both with the card root.
 * bind returns a binding only when both children are found; otherwise it throws an exception
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for checkbox card
 */
public final class CheckBinding implements ViewBinding {
    /**
     * Held as CardView so getRoot can return the concrete type and callers need no cast.
     */
    private final CardView rootView;

    public final MaterialCheckBox checkBox;
    public final ImageView iconView;

    private CheckBinding(CardView rootView,
            MaterialCheckBox checkBox,
            ImageView iconView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The add happens below only on request, so a true flag needs a non-null parent.
        View root = inflater.inflate(LayoutRes.check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.check_box;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missingId;

            id = IdRes.check_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            return new CheckBinding((CardView) rootView,
                    checkBox,
                    iconView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
