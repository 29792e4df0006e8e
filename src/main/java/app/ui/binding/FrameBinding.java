/*
 * Wraps a view that is itself a FrameLayout; with no inflate method here, callers bind a view they
 * already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  private FrameBinding(FrameLayout rootView, FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the frame field, so both fields hold the same object; a root of another
    // type throws ClassCastException here.
    FrameLayout frame = (FrameLayout) rootView;

    return new FrameBinding((FrameLayout) rootView, frame);
  }
}
