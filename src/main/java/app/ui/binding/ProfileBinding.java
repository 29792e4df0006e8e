/*
 * Inflates or wraps profile_layout and exposes an image, three TextViews and a Lottie animation
 * view under a FrameLayout root. Each inflate overload ends in bind, which resolves the five
 * children in order and constructs the binding only when all are present. The first missing child
 * is reported by resource name in a NullPointerException. Field names differ from the IDs, so the
 * mapping is noted beside the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.tb.mobiclean.R;

public final class ProfileBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Bound from R.id.picture.
   */
  public final ImageView image;

  public final TextView name;

  /**
   * Bound from R.id.animationView, not R.id.animation as in the other bindings here.
   */
  public final LottieAnimationView animation;

  /**
   * Bound from R.id.detail.
   */
  public final TextView subtitle;

  public final TextView description;

  private ProfileBinding(FrameLayout rootView, ImageView image,
      TextView name, LottieAnimationView animation, TextView subtitle,
      TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.animation = animation;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so the returned root is the layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.picture;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Lookup order matters only for error reporting: with both R.id.name and R.id.detail absent,
      // the exception names name, since it is checked first.
      return new ProfileBinding((FrameLayout) rootView, image, name, animation, subtitle,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
