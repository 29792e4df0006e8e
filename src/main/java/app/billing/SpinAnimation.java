package app.billing;

import android.view.animation.RotateAnimation;

public final class SpinAnimation extends RotateAnimation {
    public SpinAnimation() {
        // One full turn around the view's own centre, repeated indefinitely
        super(0f, 360f, 1, 0.5f, 1, 0.5f);
        // Each turn takes 10 s. A repeat count of -1 equals Animation.INFINITE.
        this.setDuration(10000L);
        this.setRepeatCount(-1);
    }
}
