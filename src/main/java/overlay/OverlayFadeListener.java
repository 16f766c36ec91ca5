package overlay;

import android.animation.ValueAnimator;

/** Fades the overlay's oval hole: direction 1 opens it (show), 0 closes it (hide). */
public final class OverlayFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayView view;
    public final int direction;

    public OverlayFadeListener(OverlayView view, int direction) {
        this.view = view;
        this.direction = direction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        view.holeAlpha = (int) (255 * (direction == 1 ? fraction : 1f - fraction));
        view.invalidate();
    }
}
