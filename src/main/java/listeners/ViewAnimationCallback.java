package listeners;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.liveness.AnimatedFaceView;

/** Keeps the face guide's animation looping (kind 1): each end starts it again while it is shown. */
public final class ViewAnimationCallback extends Animatable2.AnimationCallback {
    public final AnimatedFaceView view;
    public final int kind;

    public ViewAnimationCallback(AnimatedFaceView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        if (view.faceRect != null && view.animatedDrawable != null) {
            view.post(() -> view.animatedDrawable.start());
        }
    }
}
