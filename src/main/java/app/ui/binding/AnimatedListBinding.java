/*
 * Inflates R.layout.activity_booster and binds its single list, so callers reach the RecyclerView
 * as listView. bind throws NullPointerException naming R.id.listView when the list is absent, and
 * ClassCastException when the root is not a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

/**
 * Holds the list of R.layout.activity_booster, under a ConstraintLayout root.
 */
public final class AnimatedListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView listView;

  private AnimatedListBinding(ConstraintLayout rootView, RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnimatedListBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params, and false keeps addView from
    // running on null.
    return inflate(inflater, null, false);
  }

  public static AnimatedListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses R.layout directly, so repointing LayoutRes.REVERT_TO_NORMAL, which holds the same id,
    // does not change what is inflated here.
    View root = inflater.inflate(R.layout.activity_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimatedListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new AnimatedListBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
