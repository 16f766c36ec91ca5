/*
 * Draws the sector frame: one highlighted sector as a filled band between ovalRect and innerRect,
 * plus a stroked oval on outerRect. The first sector selection jumps straight to its angle. Each
 * later change starts a 500 ms decelerating animation whose listener receives the old start angle
 * and the change.
 */
package app.liveness;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import animation.ProgressAnimatorListener;

public final class SectorProgressView extends SectorFrameView {
    public static final int INITIAL_STATE = 0;
    public Paint sectorPaint;
    public Paint ovalPaint;
    public float startAngle;

    /**
     * Called from the superclass constructor; these fields have no initializers, so the paints
     * created here are kept.
     */
    @Override
    public void initPaints() {
        sectorPaint = new Paint();
        sectorPaint.setStrokeWidth(strokeWidth);
        sectorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sectorPaint.setAntiAlias(true);

        ovalPaint = new Paint();
        ovalPaint.setStrokeWidth(strokeWidth);
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.outerRect != null) {
            sectorPath.reset();
            // The sector is a closed band. An arc runs along ovalRect sweeping sectorAngle, then
            // the same span comes back along innerRect with a negative sweep. The two arcs are
            // joined by lines, because arcTo does not move to each new arc's start.
            sectorPath.arcTo(ovalRect, startAngle, sectorAngle);
            sectorPath.arcTo(innerRect, startAngle + sectorAngle, -sectorAngle);

            canvas.drawPath(sectorPath, sectorPaint);
            canvas.drawOval(outerRect, ovalPaint);
        }
    }

    public void setOvalColor(int color) {
        ovalPaint.setColor(color);
    }

    @Override
    public void setOvalRectF(RectF oval) {
        super.setOvalRectF(oval);
        if (this.outerRect != null) {
            // ovalRect, used as the band's first edge, is outerRect grown by frameOffset on each
            // side; this replaces the superclass default of outerRect itself.
            float rectOffset = frameOffset;
            ovalRect = new RectF(outerRect.left - rectOffset,
                    outerRect.top - rectOffset,
                    outerRect.right + rectOffset,
                    outerRect.bottom + rectOffset);
        }
    }

    @Override
    public void setSectorNumber(int sectorNumber) {
        int oldSectorNum = this.sectorNumber;
        super.setSectorNumber(sectorNumber);

        // With 8 sectors (45° each), sector 2 gives 22.5 - 2 × 45 = -67.5°. setNumSectors must run
        // first, because a zero sectorAngle places every sector at 22.5°.
        if(oldSectorNum == -1){
            startAngle = startOffset + (-sectorNumber * sectorAngle);
        } else{
            // Moving from sector 2 to 3 gives an old angle of -67.5 and a new one of -112.5, so
            // the listener gets -67.5 and a delta of -45; startAngle itself is not changed here.
            float oldStartAngle = startOffset + (-oldSectorNum * sectorAngle);
            float newStartAngle = startOffset + (-sectorNumber * sectorAngle);

            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 60);
            valueAnimator.setDuration(500L);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ProgressAnimatorListener(oldStartAngle, newStartAngle - oldStartAngle, 2, this));
            valueAnimator.start();
        }

    }

    public void setTargetSectorColor(int color) {
        sectorPaint.setColor(color);
    }

    public SectorProgressView(Context context) {
        super(context);
    }
}
