// Stand-in for an obfuscated androidx animator listener (androidx.fragment.app.i_2) the face area
// view hands its oval transition: at the end the oval stands at its target rect, the overlay hole
// opens when asked, and the caller's listener is told.
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

public final class i_2 extends AnimatorListenerAdapter {
    public final Animator.AnimatorListener listener;
    public final RectF to;
    public final RectF from;
    public final FaceAreaView view;
    public final boolean showOverlay;

    public i_2(Animator.AnimatorListener listener, RectF to, RectF from, FaceAreaView view, boolean showOverlay) {
        this.listener = listener;
        this.to = to;
        this.from = from;
        this.view = view;
        this.showOverlay = showOverlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.targetSectorView.setOvalRectF(to);
        view.invalidate();
        if (showOverlay && listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
