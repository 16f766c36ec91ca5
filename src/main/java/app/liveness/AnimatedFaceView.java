/*
 * Shows a face graphic inside the oval frame inherited from SectorFrameView. While an animation
 * runs, onDraw paints the animated drawable in faceRect and re-invalidates itself on each frame;
 * otherwise it paints the static drawable in outerRect. updateAnimation switches between the two
 * modes by setting or clearing faceRect. Nothing is drawn for a drawable that is still null.
 */
package app.liveness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import graphics.FaceAnimationDrawable;

import listeners.ViewAnimationCallback;

import java.util.ArrayList;

public final class AnimatedFaceView extends SectorFrameView {

    public Drawable drawable;
    public FaceAnimationDrawable animatedDrawable;
    public RectF faceRect;

    public AnimatedFaceView(Context context) {
        super(context);
    }

    /**
     * Nothing to prepare here; this view draws only with its drawables, never with paints.
     */
    @Override
    public void initPaints() {
    }

    public final void updateAnimation(boolean needsAnimate, RectF faceRect) {
        if (animatedDrawable == null) return;

        // Stopping clears faceRect first, so the next onDraw falls back to the static drawable. It
        // then removes the listeners on whichever backing the drawable uses: the vector drawable's
        // callbacks when a delegate exists, otherwise the animator listener and the callback list.
        if (!needsAnimate) {
            this.faceRect = null;
            animatedDrawable.stop();
            FaceAnimationDrawable current = this.animatedDrawable;
            Drawable delegate = current.delegate;
            if (delegate != null) {
                ((AnimatedVectorDrawable) delegate).clearAnimationCallbacks();
            } else {
                androidx.appcompat.widget.d_2 animatorListener = current.animatorListener;
                if (animatorListener != null) {
                    current.state.animatorSet.removeListener(animatorListener);
                    current.animatorListener = null;
                }
                ArrayList callbacks = current.callbacks;
                if (callbacks != null) {
                    callbacks.clear();
                }
            }
            return;
        }

        // Setting faceRect is what sends onDraw into the animated branch; a null faceRect here
        // would start the animation without it ever being drawn.
        this.faceRect = faceRect;
        animatedDrawable.registerAnimationCallback(new ViewAnimationCallback(AnimatedFaceView.this, 1));
        animatedDrawable.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (faceRect != null && animatedDrawable != null) {
            // Bounds are truncated to ints, so a rect spanning 10.7 to 99.9 draws from 10 to 99.
            animatedDrawable.setBounds((int) faceRect.left, (int) faceRect.top, (int) faceRect.right, (int) faceRect.bottom);
            animatedDrawable.draw(canvas);
            // Calling invalidate inside onDraw requests another frame, so the animation keeps
            // being redrawn for as long as faceRect stays set.
            invalidate();
            return;
        }

        // outerRect comes from setOvalRectF and is null until an oval is given, or after the oval
        // is cleared.
        if (outerRect != null && drawable != null) {
            drawable.setBounds((int) outerRect.left, (int) outerRect.top, (int) outerRect.right, (int) outerRect.bottom);
            drawable.draw(canvas);
        }
    }
}
