/*
 * Inflates or wraps the lottie_list layout, exposing a Lottie animation view, a RecyclerView and a
 * nested FrameBinding under a ConstraintLayout root. bind looks up the three children in order,
 * then passes the third to FrameBinding.bind so that binding wraps that subtree. A missing child
 * ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.tb.mobiclean.R;

public final class LottieListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.frame.
   */
  public final FrameBinding frame;

  private LottieListBinding(ConstraintLayout rootView,
      LottieAnimationView animation, RecyclerView recyclerView,
      FrameBinding frame) {
    this.rootView = rootView;
    this.animation = animation;
    this.recyclerView = recyclerView;
    this.frame = frame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieListBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frame;
      // Typed as a plain View because FrameBinding.bind does the FrameLayout cast and throws
      // ClassCastException if the layout uses another type there.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      // Runs after the null check above, so FrameBinding's own rootView null check never fires
      // from this path.
      FrameBinding binding_frame = FrameBinding.bind(frame);

      return new LottieListBinding((ConstraintLayout) rootView, animation, recyclerView,
          binding_frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
