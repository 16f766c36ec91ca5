/*
 * On each animation frame, copies the animator's current Float value into both the horizontal and
 * vertical scale of the view, so the view grows or shrinks uniformly. The animator has to produce
 * Float values, or the cast throws.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View view;

    public ScaleAnimatorListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both modes run identical code.
        if (this.mode != 0) {
            this.view.setScaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
            this.view.setScaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        } else {
            this.view.setScaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
            this.view.setScaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}
