/*
 * Applies each frame of a float ValueAnimator to an ImageView as a uniform scale, so the image
 * grows or shrinks evenly in both axes. The action value only picks which switch branch runs, and
 * every branch, the default included, sets both scales to the current animated value.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.solrero.cert.DescargaOk;
import com.solrero.cert.SolicitudOk;
import com.solrero.cert.WebViewActivity;

public final class ImageScaleListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Branch selector fixed at construction; any value outside 0 to 4 falls to the default branch,
     * which scales the view in the same way.
     */
    public final int action;
    public final ImageView view;

    public ImageScaleListener(ImageView view, int action) {
        this.action = action;
        this.view = view;
    }

    /**
     * The animator must produce Float values, for example one built with ValueAnimator.ofFloat;
     * any other value type makes the cast throw ClassCastException. A value of 1.0 restores
     * natural size and 0.5 halves width and height around the view's pivot.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        switch (action) {
            case 0: {
                int methodName = DescargaOk.resultCode;

                // Both axes read the same animated value, so within one frame width and height
                // change by equal factors and the aspect ratio is kept.
                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 1: {
                int methodName_3 = PresolicitudWebClient.defaultIndex;

                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 2: {
                int methodName_4 = SolicitudOk.defaultCode;

                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 3: {
                int methodName_5 = FnmtFormWebViewClient.mode;

                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 4: {
                int methodName_6 = FnmtFormWebViewClient.mode;

                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            default: {
                String methodName_7 = WebViewActivity.surname1;

                view.setScaleX((Float) value.getAnimatedValue());
                view.setScaleY((Float) value.getAnimatedValue());
                break;
            }
        }
    }
}
