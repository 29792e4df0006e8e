/*
 * Inflates or wraps the lottie_simple layout, taking its resources from res.R, and exposes a
 * single Lottie animation view under a ConstraintLayout root. Both inflate overloads end in bind,
 * which requires R.id.animation below the root and throws a NullPointerException naming that ID
 * when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

public final class LottieSimpleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.animation; a view of another type there fails the assignment with
   * ClassCastException.
   */
  public final LottieAnimationView animation;

  private LottieSimpleBinding(ConstraintLayout rootView,
      LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attachment, so the returned root is unparented.
   */
  public static LottieSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieSimpleBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds.
      return new LottieSimpleBinding((ConstraintLayout) rootView, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
