/*
 * Wraps the FrameLayout root of R.layout.ad_container. That root is either inflated here or passed
 * in by a binding that includes it, as MainActivityBinding does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tb.mobiclean.R;

/**
 * The banner's container from R.layout.ad_container. The layout's root is the container, so there
 * is nothing to look up.
 */
public final class AdContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed under the container's own name.
   */
  public final FrameLayout adContainer;

  private AdContainerBinding(FrameLayout rootView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdContainerBinding bind(View rootView) {
    // A null root fails here with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new AdContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
