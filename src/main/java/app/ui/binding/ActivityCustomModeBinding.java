/*
 * Inflates the custom mode layout and binds its list and Done button, throwing
 * NullPointerException with the resource name of the first view not found. The layout id is read
 * from LayoutRes.activity_custom_mode on each inflate, so it follows whatever that field holds at
 * that moment. bind needs a LinearLayout root that holds R.id.recyclerView and R.id.doneButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;

import com.tb.mobiclean.R;

/**
 * Holds the restriction list and the Done button of the custom mode screen, under a LinearLayout
 * root.
 */
public final class ActivityCustomModeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final Button doneButton;

  private ActivityCustomModeBinding(LinearLayout rootView, RecyclerView recyclerView,
      Button doneButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.doneButton = doneButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_custom_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCustomModeBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is checked before doneButton, so when both are absent the exception names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout but
      // has both views throws ClassCastException here.
      return new ActivityCustomModeBinding((LinearLayout) rootView, recyclerView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
