package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;

import com.tb.mobiclean.R;

/**
 * Holds the list of pending battery saver actions, under a LinearLayout root.
 */
public final class RevertToNormalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView listView;

  private RevertToNormalBinding(LinearLayout rootView, RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RevertToNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RevertToNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.REVERT_TO_NORMAL, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RevertToNormalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new RevertToNormalBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
