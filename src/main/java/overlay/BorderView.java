package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.solrero.midni.R;

/** The stroke around the face oval; progress (0..1) draws that share of it in the border colour. */
public final class BorderView extends View {
    public RectF borderRect;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean easeInOutRunning;
    public float progress = 1f;

    public BorderView(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.facesdk_stroke_frame_view_stroke_width_default));
        strokePaint.setColor(0xFFFFFFFF);
    }

    public void setBorderColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setProgress(float value) {
        progress = value;
        invalidate();
    }

    public void setOvalRectF(RectF rect) {
        borderRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (borderRect != null) {
            canvas.drawArc(borderRect, -90f, 360f * Math.max(0f, Math.min(1f, progress)), false, strokePaint);
        }
    }
}
