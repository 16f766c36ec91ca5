package frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The framing stroke drawn around the capture area; its ease-in-out stroke animation
 * (R.anim.stroke_frame) is started once, and {@link #animating} keeps it from restarting.
 */
public class FrameView extends View {
    public boolean animating;

    public FrameView(Context context) {
        super(context);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
