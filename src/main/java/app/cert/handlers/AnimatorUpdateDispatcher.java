/*
 * Routes each frame of a ValueAnimator to one target, chosen by an integer mode fixed at
 * construction. The target is held as Object and cast in onAnimationUpdate according to the mode,
 * so the caller must pair each mode with the matching target type or the cast throws
 * ClassCastException. Modes 0 and 1 scale a view on both axes, mode 2 sets an overlay alpha and a
 * progress field, mode 3 sets an icon view's alpha, and any other mode passes the animation to
 * ViewWidthAnimator.a.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.solrero.cert.CodigoCan;
import com.stripe.android.view.ViewWidthAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                CodigoCan inst0 = (CodigoCan) target;
                inst0.dnicanImage.setScaleX((float) animation.getAnimatedValue());
                inst0.dnicanImage.setScaleY((float) animation.getAnimatedValue());
                break;
            case 1:
                TextView inst1 = (TextView) target;
                inst1.setScaleX((float) animation.getAnimatedValue());
                inst1.setScaleY((float) animation.getAnimatedValue());
                break;
            case 2:
                app.widget.AnimatedBanner inst2 = (app.widget.AnimatedBanner) target;
                float f2 = (float) animation.getAnimatedValue();
                // The animated fraction becomes a 0 to 255 alpha, truncated toward zero; for
                // example 0.5 gives 127.5, stored as 127.
                inst2.overlay.setAlpha((int) (255 * f2));
                inst2.fadeProgress = f2;
                break;
            case 3:
                com.google.android.material.textfield.EndIconDelegate inst3 = (com.google.android.material.textfield.DropdownMenuEndIconDelegate) target;
                inst3.endIconView.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                break;
            default:
                ViewWidthAnimator.a((ViewWidthAnimator) target, animation);
                break;
        }
    }
}
