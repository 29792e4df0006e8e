/*
 * Inflates R.layout.toolbar_list_2 and binds its image, button, title, progress bar, list, toolbar
 * and subtitle under a ConstraintLayout root, so a screen reaches each through a typed field. Both
 * inflate entry points end in bind. bind can also be called on a root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.tb.mobiclean.R;

/**
 * Holds the seven views of R.layout.toolbar_list_2. Every field is non-null once bind returns,
 * because bind throws instead of building a binding with a view missing.
 */
public final class ToolbarListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final Button button;

  public final TextView title;

  /**
   * This is a Material LinearProgressIndicator, so a plain ProgressBar under R.id.progress throws
   * ClassCastException at its lookup.
   */
  public final LinearProgressIndicator progress;

  public final RecyclerView recyclerView;

  /**
   * This is a MaterialToolbar, while MainActivityBinding expects an androidx Toolbar under the
   * same R.id.toolbar. Each binding searches only its own root, so the shared id does not clash.
   */
  public final MaterialToolbar toolbar;

  public final TextView subtitle;

  private ToolbarListBinding(ConstraintLayout rootView, ImageView image,
      Button button, TextView title,
      LinearProgressIndicator progress, RecyclerView recyclerView,
      MaterialToolbar toolbar, TextView subtitle) {
    // Private, and called only from bind, so every instance holds views that bind has already
    // checked.
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.title = title;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. The root gets no layout params from a container.
   */
  public static ToolbarListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. The attach flag stays
    // false so the returned View is the layout root that bind needs. Passing true would return
    // parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order. The first absent one ends the search and is named in the
   * NullPointerException. A root that is not a ConstraintLayout makes the cast throw
   * ClassCastException.
   */
  public static ToolbarListBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches only the root's children and their descendants, and returns
      // null for a root that is not a ViewGroup. Such a root therefore stops here with a
      // NullPointerException naming R.id.image, before any cast.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by ActivityAppManagerBinding and ActivityCustomModeBinding,
      // and each lookup stays within its own root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ToolbarListBinding((ConstraintLayout) rootView, image, button, title, progress,
          recyclerView, toolbar, subtitle);
    }
    // Example: a layout that has image and button but lacks title and subtitle throws with the
    // name of R.id.title, the first absent view in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
