/*
 * Binds the detail layout to public final fields. The root is a scroll view holding eight text
 * views, a button, two radio buttons, two constraint layouts, an icon and two plain views. inflate
 * builds the tree and passes it to bind. bind resolves all sixteen children in a fixed order and
 * either builds the binding or throws at the first gap. The constructor is private, so bind is the
 * only way to get an instance, and every child field it sets is non-null.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for the detail view
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot returns the scroll container directly. The cast in bind
     * throws ClassCastException if the layout root is another type.
     */
    private final NestedScrollView rootView;

    public final TextView headerText;
    public final Button actionButton;
    /**
     * divider and separator are kept as plain View, so bind needs no cast for them and any view
     * class carrying those ids is accepted.
     */
    public final View divider;
    public final View separator;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    /**
     * The two radio fields use different classes. optionRadio is cast to AppCompatRadioButton and
     * choiceRadio to MaterialRadioButton, so each view in the layout must be that class or a
     * subclass.
     */
    public final AppCompatRadioButton optionRadio;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView captionText;
    public final ConstraintLayout footerLayout;
    public final MaterialRadioButton choiceRadio;

    /**
     * Only stores references. All null checks happen in bind before this is called.
     */
    private DetailBinding(NestedScrollView rootView,
            TextView headerText,
            Button actionButton,
            View divider,
            View separator,
            ImageView iconView,
            ConstraintLayout contentLayout,
            AppCompatRadioButton optionRadio,
            TextView subtitleText,
            TextView detailText,
            TextView valueText,
            TextView labelText,
            TextView hintText,
            TextView footerText,
            TextView captionText,
            ConstraintLayout footerLayout,
            MaterialRadioButton choiceRadio) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.separator = separator;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.optionRadio = optionRadio;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.choiceRadio = choiceRadio;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches. The explicit
        // addView below runs only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(LayoutRes.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step writes id before its lookup and breaks out on null. The first missing view
        // therefore ends the search, and later ids are never tried.
        missingId: {
            id = IdRes.detail_header_text;
            // findChildViewById searches the children of rootView, not rootView itself, so the
            // root's own id never matches.
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingId;

            id = IdRes.detail_action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = IdRes.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = IdRes.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) break missingId;

            id = IdRes.detail_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = IdRes.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = IdRes.option_radio;
            AppCompatRadioButton optionRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionRadio == null) break missingId;

            id = IdRes.detail_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = IdRes.detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;

            id = IdRes.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            id = IdRes.detail_label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = IdRes.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missingId;

            id = IdRes.detail_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            id = IdRes.caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            id = IdRes.footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break missingId;

            id = IdRes.choice_radio;
            MaterialRadioButton choiceRadio = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (choiceRadio == null) break missingId;

            // Reached only when all sixteen lookups succeeded. The argument order must match the
            // constructor's parameter order, since eight arguments share the TextView type and a
            // swap would still compile.
            return new DetailBinding((NestedScrollView) rootView,
                    headerText,
                    actionButton,
                    divider,
                    separator,
                    iconView,
                    contentLayout,
                    optionRadio,
                    subtitleText,
                    detailText,
                    valueText,
                    labelText,
                    hintText,
                    footerText,
                    captionText,
                    footerLayout,
                    choiceRadio);
        }
        // Example: if the header text and action button are found but the divider is not, id
        // equals IdRes.divider here. The message then ends with that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
