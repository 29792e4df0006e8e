/*
 * Inflates R.layout.button_card, the layout LayoutRes.launchScreen also holds, and binds a
 * subtitle text and an action button under a ConstraintLayout root. inflate never attaches through
 * the inflater and adds the root itself only when attachToParent is true, so bind always receives
 * the layout's root. bind stops at the first absent view and throws NullPointerException with its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

/**
 * Holds a subtitle text and an action button from R.layout.button_card.
 */
public final class ButtonCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleView;

  public final Button actionButton;

  private ButtonCardBinding(ConstraintLayout rootView, TextView subtitleView, Button actionButton) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The ids use underscores, subtitle_view and action_button, and a missing view is reported
      // under those names.
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast then throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ButtonCardBinding((ConstraintLayout) rootView, subtitleView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
