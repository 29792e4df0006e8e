package app.billing;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public final class SpinAnimation extends RotateAnimation {
    public SpinAnimation() {
        // One full turn around the view's own centre, repeated indefinitely
        super(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes 10 s.
        this.setDuration(10000L);
        this.setRepeatCount(Animation.INFINITE);
    }
}
