package render;

import android.animation.ValueAnimator;

/** Passes a fade animator's value to the renderer as its opacity. */
public final class RendererUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationRenderer renderer;
    public final int kind;

    public RendererUpdateListener(AnimationRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        renderer.alpha = (Float) animator.getAnimatedValue();
    }
}
