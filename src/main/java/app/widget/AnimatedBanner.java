package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner view that fades an overlay drawable over itself: the animation sets the overlay's
 * alpha and {@link #fadeProgress} (0 to 1), and the view draws the overlay over its whole area.
 */
public class AnimatedBanner extends View {
    public Drawable overlay;
    public float fadeProgress;

    public AnimatedBanner(Context context) {
        super(context);
    }

    public AnimatedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null) {
            overlay.setBounds(0, 0, getWidth(), getHeight());
            overlay.draw(canvas);
        }
    }
}
