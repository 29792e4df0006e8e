/*
 * Binds the summary layout to public fields. The NestedScrollView root holds an icon, an action
 * button, a LinearLayout for details and seven text views. inflate builds the tree and calls bind.
 * bind resolves the ten children one by one and builds the binding only if all are present;
 * otherwise it throws naming the first absent id. Callers read the views through the fields and
 * the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for summary view
 */
public final class SummaryBinding implements ViewBinding {
    /**
     * Root kept as NestedScrollView so getRoot returns it with its concrete type.
     */
    private final NestedScrollView rootView;

    public final ImageView iconView;
    public final Button actionButton;
    /**
     * These four fields share the TextView type, so only their ids tell them apart. Swapping two
     * of them in the constructor call would still compile.
     */
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView descriptionText;
    /**
     * A LinearLayout container. bind only checks that it exists and leaves its children untouched.
     */
    public final LinearLayout detailsLayout;
    public final TextView footerText;
    public final TextView trailingText;

    /**
     * Private, so the only caller is bind, which has already rejected null children.
     */
    private SummaryBinding(NestedScrollView rootView,
            ImageView iconView,
            Button actionButton,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            TextView quaternaryText,
            TextView descriptionText,
            LinearLayout detailsLayout,
            TextView footerText,
            TextView trailingText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.descriptionText = descriptionText;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
        this.trailingText = trailingText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; attaching is a separate addView. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(LayoutRes.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id. A null result breaks out of the block with id still
        // set, which is how the throw below knows what was missing.
        missingId: {
            id = IdRes.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = IdRes.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            // If a view with the right id has the wrong class, the cast throws ClassCastException.
            // A type mismatch therefore surfaces differently from a missing view.
            id = IdRes.primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) break missingId;

            id = IdRes.secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;

            id = IdRes.tertiary_text;
            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) break missingId;

            id = IdRes.quaternary_text;
            TextView quaternaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) break missingId;

            id = IdRes.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) break missingId;

            id = IdRes.details_layout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) break missingId;

            id = IdRes.summary_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            id = IdRes.trailing_text;
            TextView trailingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trailingText == null) break missingId;

            return new SummaryBinding((NestedScrollView) rootView,
                    iconView,
                    actionButton,
                    primaryText,
                    secondaryText,
                    tertiaryText,
                    quaternaryText,
                    descriptionText,
                    detailsLayout,
                    footerText,
                    trailingText);
        }
        // Example: with the icon, button and primary text present but the secondary text absent,
        // the fourth lookup breaks and id is IdRes.secondary_text. The message names that entry,
        // and the remaining six ids are not checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
