/*
 * Inflates R.layout.frame_card and binds one card's background, image, title and subtitle under a
 * FrameLayout root. Only the three-argument inflate exists, so callers always pass a parent
 * argument, which may still be null when attachToParent is false. bind looks the four views up in
 * that order and throws NullPointerException with the resource name of the first one absent.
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

import com.tb.mobiclean.R;

/**
 * Holds one battery mode page of R.layout.frame_card, under a FrameLayout root.
 */
public final class FrameCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view type under R.id.card_background is accepted. The other
   * three lookups require an ImageView or a TextView.
   */
  public final View backgroundView;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  private FrameCardBinding(FrameLayout rootView, View backgroundView, ImageView imageView,
      TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all four lookups, so a missing view is reported before a
      // wrong root type.
      return new FrameCardBinding((FrameLayout) rootView, backgroundView, imageView, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
