/*
 * Feeds each frame of a float ValueAnimator into the horizontal and vertical scale of a
 * RelativeLayout, so the layout and all its children zoom together. The action field picks one of
 * ten branches, 0 through 8 plus a default for every other value, and each branch makes the same
 * two scale calls. Editing one branch changes the animation only for listeners built with that
 * action.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solrero.cert.DescargarCertificado;
import com.solrero.cert.Inicio;
import com.solrero.cert.Inicio2;
import com.solrero.cert.Inicio3;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.SeleccionMetodo;
import com.solrero.cert.Videotutoriales;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Branch selector set once; because all ten branches scale identically, any int, negative ones
     * included, gives the same visual result.
     */
    public final int action;
    public final RelativeLayout layout;

    /**
     * The layout is held for the listener's lifetime, so an animator that keeps this listener also
     * keeps the layout reachable.
     */
    public ScaleAnimationListener(RelativeLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    /**
     * Requires Float animated values, as from ValueAnimator.ofFloat; an animator producing Integer
     * values makes the cast throw ClassCastException. Scaling happens around the layout's pivot,
     * by default its centre, so 0.9 shrinks it to ninety percent in place.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        switch (action) {
            case 0: {
                int methodName = DescargarCertificado.resultCode;

                // Both axes take the same animated value, so within a frame the layout keeps its
                // aspect ratio.
                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 1: {
                int methodName_3 = Inicio.initialState;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 2: {
                int methodName_4 = Inicio2.DEFAULT_VALUE;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 3: {
                int methodName_5 = Inicio3.DEFAULT_VALUE;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 4: {
                int methodName_6 = PagoStripe_cert.defaultCode;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 5: {
                int methodName_7 = PagoStripe_cert.defaultCode;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 6: {
                int methodName_8 = PagoStripe_cert.defaultCode;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 7: {
                int methodName_9 = PagoStripe_cert.defaultCode;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            case 8: {
                int methodName_10 = SeleccionMetodo.defaultCode;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
            default: {
                int methodName_11 = Videotutoriales.initialTab;

                layout.setScaleX((Float) value.getAnimatedValue());
                layout.setScaleY((Float) value.getAnimatedValue());
                break;
            }
        }
    }
}
