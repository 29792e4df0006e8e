/*
 * Inflates or wraps the slider_form layout and exposes ten views under a ConstraintLayout root: an
 * image, two buttons, a linear progress indicator, a RecyclerView, a Slider, a Material toolbar
 * and three TextViews. Both inflate overloads end in bind, which looks up the ten children in a
 * fixed order. It stops at the first missing child and throws a NullPointerException naming its
 * resource. Only when all ten exist does it cast the root and build the binding, so a partly bound
 * instance is never returned.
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
import com.google.android.material.slider.Slider;

import com.tb.mobiclean.R;

public final class SliderFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  /**
   * Bound from R.id.actionButton.
   */
  public final Button button;

  public final LinearProgressIndicator progress;

  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.sliderLabel, not from a title ID.
   */
  public final TextView title;

  public final Slider slider;

  /**
   * A second Button, bound from R.id.secondButton and separate from button.
   */
  public final Button secondButton;

  public final MaterialToolbar toolbar;

  public final TextView subtitle;

  public final TextView footer;

  private SliderFormBinding(ConstraintLayout rootView, ImageView image,
      Button button, LinearProgressIndicator progress,
      RecyclerView recyclerView, TextView title, Slider slider,
      Button secondButton, MaterialToolbar toolbar, TextView subtitle,
      TextView footer) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.title = title;
    this.slider = slider;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so attachment is off and layout params declared on the XML root are not
   * applied.
   */
  public static SliderFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SliderFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SliderFormBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookup order decides which ID is reported when several are absent: if both R.id.slider and
    // R.id.footer are missing, the message names slider, since it is checked sixth and footer
    // tenth.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup result is cast on assignment, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID error.
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliderLabel;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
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

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the two Buttons and the three
      // TextViews share types, so swapping them would still compile.
      return new SliderFormBinding((ConstraintLayout) rootView, image, button, progress,
          recyclerView, title, slider, secondButton, toolbar, subtitle, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
