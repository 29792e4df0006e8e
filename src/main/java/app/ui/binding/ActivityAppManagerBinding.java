/*
 * Inflates R.layout.activity_app_manager and looks up its three views once, so callers use typed
 * fields instead of findViewById. inflate always inflates detached and adds the root to the parent
 * itself when asked. bind then checks each view in turn and throws NullPointerException naming the
 * first one absent. The root must be a LinearLayout, or the cast in bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

/**
 * Holds the back button, the loading view and the app list of R.layout.activity_app_manager.
 */
public final class ActivityAppManagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled from R.id.refreshButton, so the layout must carry a Button under that id for bind to
   * succeed.
   */
  public final Button backButton;

  public final ProgressBar loadingView;

  public final RecyclerView recyclerView;

  private ActivityAppManagerBinding(LinearLayout rootView, Button backButton,
      ProgressBar loadingView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppManagerBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and false keeps addView
    // from running on null.
    return inflate(inflater, null, false);
  }

  public static ActivityAppManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so bind receives the layout's root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppManagerBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.refreshButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAppManagerBinding((LinearLayout) rootView, backButton, loadingView,
          recyclerView);
    }
    // Reached only through a break, so id holds the view that was not found; for example
    // R.id.loadingView when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
