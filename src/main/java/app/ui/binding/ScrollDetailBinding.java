/*
 * Builds a binding either by inflating or by wrapping an existing view, then stores an image, a
 * button and two TextViews. inflate always routes through bind, which looks up each child by ID in
 * sequence and throws a NullPointerException naming the first absent ID. The root cast runs only
 * after all lookups pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

/**
 * Holds four views of R.layout.fragment_booster under a NestedScrollView root. Only the
 * three-argument inflate exists.
 */
public final class ScrollDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.animation; the generic lookup is cast on assignment, so a non-ImageView there
   * throws ClassCastException.
   */
  public final ImageView image;

  public final Button button;

  /**
   * Bound from R.id.heading.
   */
  public final TextView title;

  /**
   * Bound from R.id.summary.
   */
  public final TextView subtitle;

  private ScrollDetailBinding(NestedScrollView rootView, ImageView image,
      Button button, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since the unattached view is added through
   * parent.addView.
   */
  public static ScrollDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollDetailBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animation;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ScrollDetailBinding((NestedScrollView) rootView, image, button, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
