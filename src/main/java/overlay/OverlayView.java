package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The dim layer over the camera preview, with an oval hole around the face area once shown: the
 * show/hide animators fade the hole in and out (holeAlpha 0..255).
 */
public final class OverlayView extends View {
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ShapeDrawable ovalDrawable = new ShapeDrawable(new OvalShape());
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public int holeAlpha;

    public OverlayView(Context context) {
        super(context);
        overlayPaint.setColor(0xA6000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPaint(overlayPaint);
        if (holeAlpha > 0 && !ovalDrawable.getBounds().isEmpty()) {
            clearPaint.setAlpha(holeAlpha);
            canvas.drawOval(new android.graphics.RectF(ovalDrawable.getBounds()), clearPaint);
        }
    }
}
