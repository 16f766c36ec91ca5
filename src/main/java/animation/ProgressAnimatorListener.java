package animation;

import android.animation.ValueAnimator;
import android.view.View;

import app.liveness.SectorProgressView;

/**
 * Moves a sector view from start by delta as its animator runs: kind 1 fades a sector in with its
 * progress (alpha), kind 2 turns the target sector (start angle).
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float start;
    public final float delta;
    public final int kind;
    public final View view;

    public ProgressAnimatorListener(float start, float delta, int kind, View view) {
        this.start = start;
        this.delta = delta;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = start + delta * animator.getAnimatedFraction();
        if (kind == 2) {
            ((SectorProgressView) view).startAngle = value;
        } else {
            view.setAlpha(Math.max(0f, Math.min(1f, value)));
        }
        view.invalidate();
    }
}
