/*
 * Inflates or wraps the lottie_text_list layout and exposes a Lottie animation view, a TextView
 * and a RecyclerView under a ConstraintLayout root. bind checks the three IDs in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException with that resource name.
 * Otherwise it builds the binding in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.tb.mobiclean.R;

public final class LottieTextListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  /**
   * Bound from R.id.label.
   */
  public final TextView title;

  public final RecyclerView recyclerView;

  private LottieTextListBinding(ConstraintLayout rootView,
      LottieAnimationView animation, TextView title,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.animation = animation;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieTextListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieTextListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieTextListBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup jumps straight to the error path; for example, if R.id.label is absent,
    // id still equals R.id.label and the recyclerView lookup never runs.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.label;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type throws ClassCastException only when all
      // children exist.
      return new LottieTextListBinding((ConstraintLayout) rootView, animation, title, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
