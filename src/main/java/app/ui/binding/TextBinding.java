/*
 * Binds a layout whose root is itself a MaterialTextView. inflate creates it, and bind exposes the
 * same object both as the root and as textView, with no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import app.resources.LayoutRes;

/**
 * ViewBinding for a single text view
 */
public final class TextBinding implements ViewBinding {
    private final MaterialTextView rootView;

    public final MaterialTextView textView;

    private TextBinding(MaterialTextView rootView,
            MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextBinding bind(@NonNull View rootView) {
        // There are no ids to search, so the only checks are this null test and the cast below.
        // The null test throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialTextView textView = (MaterialTextView) rootView;

        // Both fields refer to the same view, so a change made through textView is visible through
        // getRoot.
        return new TextBinding((MaterialTextView) rootView,
                textView);

    }
}
