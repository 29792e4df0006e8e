/*
 * Inflates or wraps the two_image layout and exposes two ImageViews and a TextView under a
 * ConstraintLayout root. bind resolves first_image, second_image and caption in that order and
 * throws a NullPointerException naming the first absent one. It casts the root only after all
 * three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tb.mobiclean.R;

public final class TwoImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * Bound from R.id.caption.
   */
  public final TextView title;

  private TwoImageBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added, so the binding's root is the layout
   * itself; a null parent with attachToParent true fails on addView.
   */
  public static TwoImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoImageBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Checked after first_image, so when both are missing the error names first_image.
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The two ImageViews are positional: swapping firstImage and secondImage here would compile
      // and silently exchange them.
      return new TwoImageBinding((ConstraintLayout) rootView, firstImage, secondImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
