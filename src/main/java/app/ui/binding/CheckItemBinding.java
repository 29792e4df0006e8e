/*
 * Inflates R.layout.check_item and binds a label, two further text views and a check box under a
 * LinearLayout root. Only the three-argument inflate exists, which fits its use as a list row.
 * ModeItemAdapter passes the RecyclerView as parent with attach false, so the row gets the list's
 * layout params and RecyclerView adds the row itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

/**
 * Holds the views of one checkable file row: name, path, size and its check box.
 */
public final class CheckItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextView detailView;

  public final CheckBox checkBox;

  private CheckItemBinding(LinearLayout rootView, TextView labelView, TextView valueView,
      TextView detailView, CheckBox checkBox) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.detailView = detailView;
    this.checkBox = checkBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The checks run in the order label, value, detail, check box, and the first absent view is
      // the one named. For example, itemValue is reported when both value and detail are gone.
      id = R.id.itemLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.itemDetail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.itemCheckBox;
      // The lookup is typed by assignment, so a view of another type under this id throws
      // ClassCastException here rather than NullPointerException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new CheckItemBinding((LinearLayout) rootView, labelView, valueView, detailView,
          checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
