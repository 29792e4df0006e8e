/*
 * Inflates or wraps the dots_pager layout and exposes six of its child views as final fields
 * beside a NestedScrollView root. inflate builds the view tree and hands it to bind, which looks
 * up each child by ID in a fixed order. bind constructs the binding only once every lookup has
 * succeeded, and a missing child ends in a NullPointerException naming that ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tb.mobiclean.ui.features.custom.DotsIndicator;

import com.tb.mobiclean.R;

public final class DotsPagerBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.animation, although the field is typed as an ImageView.
   */
  public final ImageView image;

  /**
   * Bound from R.id.primaryButton.
   */
  public final Button button;

  public final DotsIndicator indicator;

  public final TextView title;

  public final TextView subtitle;

  public final ViewPager2 pager;

  private DotsPagerBinding(NestedScrollView rootView, ImageView image,
      Button button, DotsIndicator indicator, TextView title,
      TextView subtitle, ViewPager2 pager) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.indicator = indicator;
    this.title = title;
    this.subtitle = subtitle;
    this.pager = pager;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view by hand, so the returned root is the
   * layout itself rather than the parent, while parent still supplies layout params; passing true
   * needs a non-null parent.
   */
  public static DotsPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dots_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DotsPagerBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the shared error path below, while id still
    // holds the failing ID; the block itself can only end by returning.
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

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast runs only after all six views were found, so a root that is not a
      // NestedScrollView fails with ClassCastException rather than the missing-ID error.
      return new DotsPagerBinding((NestedScrollView) rootView, image, button, indicator, title,
          subtitle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
