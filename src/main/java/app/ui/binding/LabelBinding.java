/*
 * Binds the label layout, a LinearLayout with one text view. Callers get the text through
 * labelText and the root through getRoot. inflate creates the tree, and bind checks that the text
 * child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * ViewBinding for label
 */
public final class LabelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelText;

    private LabelBinding(LinearLayout rootView,
            TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. The explicit addView below
        // runs only when asked, and parent must then not be null.
        View root = inflater.inflate(LayoutRes.label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        int id;
        // With a single child the block has one exit. If the label text is absent, id already
        // names it for the exception.
        missingId: {
            id = IdRes.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            return new LabelBinding((LinearLayout) rootView,
                    labelText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
