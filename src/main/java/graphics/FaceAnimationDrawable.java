package graphics;

import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The face guide's animated drawable: a platform animated vector (delegate) drawn and run through
 * this wrapper. Without a delegate the compat fields (state's animator set, its listener and the
 * callbacks) stand empty.
 */
public final class FaceAnimationDrawable extends Drawable implements Animatable {
    public static final class State {
        public final AnimatorSet animatorSet = new AnimatorSet();
    }

    public final Drawable delegate;
    public final State state = new State();
    public androidx.appcompat.widget.d_2 animatorListener;
    public ArrayList callbacks;

    public FaceAnimationDrawable(Drawable delegate) {
        this.delegate = delegate;
    }

    public void registerAnimationCallback(Animatable2.AnimationCallback callback) {
        if (delegate instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) delegate).registerAnimationCallback(callback);
        } else {
            if (callbacks == null) {
                callbacks = new ArrayList();
            }
            callbacks.add(callback);
        }
    }

    @Override
    public void start() {
        if (delegate instanceof Animatable) {
            ((Animatable) delegate).start();
        }
    }

    @Override
    public void stop() {
        if (delegate instanceof Animatable) {
            ((Animatable) delegate).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return delegate instanceof Animatable && ((Animatable) delegate).isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
