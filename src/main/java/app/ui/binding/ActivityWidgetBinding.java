/*
 * Inflates R.layout.activity_widget with no parent and wraps its root, which must be a
 * LinearLayout or the cast throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tb.mobiclean.R;

/**
 * Holds the root of R.layout.activity_widget; WidgetActivity looks its views up itself.
 */
public final class ActivityWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityWidgetBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWidgetBinding inflate(LayoutInflater inflater) {
    // There is no bind step, so no child view is checked here, and a missing one shows up only
    // where it is looked up later.
    return new ActivityWidgetBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_widget, null, false));
  }
}
