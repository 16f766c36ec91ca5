package overlay;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Grows the face oval during a stage change, keeping its centre and aspect: from a rect by a height
 * delta (to the near-stage frame), or up to a target height (back to the normal oval).
 */
public final class OvalTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public final FaceAreaView view;
    public final RectF from;
    public final float startHeight;
    public final float deltaHeight;

    public OvalTransitionListener(FaceAreaView view, RectF from, float deltaHeight) {
        this.view = view;
        this.from = from;
        this.startHeight = from.height();
        this.deltaHeight = deltaHeight;
    }

    public OvalTransitionListener(FaceAreaView view, float targetHeight, RectF anchor) {
        this.view = view;
        this.from = anchor;
        this.startHeight = targetHeight * 0.9f;
        this.deltaHeight = targetHeight - startHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float height = startHeight + deltaHeight * animator.getAnimatedFraction();
        float scale = from.height() == 0f ? 1f : height / from.height();
        float halfW = from.width() * scale / 2f;
        float halfH = height / 2f;
        RectF rect = new RectF(from.centerX() - halfW, from.centerY() - halfH, from.centerX() + halfW, from.centerY() + halfH);
        view.borderView.setOvalRectF(rect);
        view.targetSectorView.setOvalRectF(rect);
        view.invalidate();
    }
}
