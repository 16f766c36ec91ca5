/*
 * Draws one ring-shaped sector of a face frame and tracks whether it is captured, whether it is
 * the target, and its progress. setState fades the view and, in the default state, sizes ovalRect
 * from innerRect and progress. onDraw then fills the band between the two arcs. setColor changes
 * the fill, and setProgress changes the band width through an animation.
 */
package app.liveness;

import animation.ProgressAnimatorListener;
import app.emoji.Logger2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.solrero.midni.R;

/**
 * Class, representing sector state
 * Includes sector inner state information,
 * displays a sector
 */
public final class SectorView extends SectorFrameView {
    
    public static final int DEFAULT_STATE = 0;
    private static final int STATE_CAPTURED = 1;

    public int state;
    public int targetColor;
    public boolean isTarget;
    /**
     * Scales frameOffset into the band width; it is stored even before innerRect exists, so a
     * later setState can use it.
     */
    public float progress;

    // Canvas drawing
    public Paint paint;

    @Override
    public final void initPaints() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    public SectorView(Context context) {
        super(context);
    }

    public final void setState(int newState, boolean isTarget) {
        this.isTarget = isTarget;
        Logger2.log("Set state: " + newState + " is target: " + isTarget + " sector: " + sectorNumber);
        state = newState;
        clearAnimation();
        switch (newState) {
            case STATE_CAPTURED:
                animate().alpha(0f).setDuration(250);
                if(this.innerRect != null) {
                    paint.setColor(getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
                }

                break;
            case DEFAULT_STATE:
                animate().alpha(1f).setDuration(500);

                if(this.innerRect != null) {
                    paint.setColor(isTarget ? targetColor : getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
                    // ovalRect is innerRect grown on every edge by progress times frameOffset:
                    // progress 0.5 with frameOffset 20 grows it by 10, and progress 0 leaves it
                    // equal to innerRect.
                    float frameOffset = SectorView.this.progress * SectorView.this.frameOffset;
                    this.ovalRect = new RectF(this.innerRect.left - frameOffset, this.innerRect.top - frameOffset, this.innerRect.right + frameOffset, this.innerRect.bottom + frameOffset);
                }

                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // An ovalRect equal to innerRect gives an empty band, so drawing is skipped, as it is
        // before innerRect is set and for captured sectors.
        if(this.innerRect == null || this.innerRect.equals(this.ovalRect) || this.state == STATE_CAPTURED) {
            return;
        }

        this.sectorPath.reset();
        // The outer arc starts at startOffset minus sectorAngle per sector index, and the inner
        // arc runs back from its end: sectorAngle 30 and sectorNumber 2 span startOffset-60 to
        // startOffset-30.
        this.sectorPath.arcTo(this.ovalRect, startOffset - sectorAngle * sectorNumber, sectorAngle);
        this.sectorPath.arcTo(this.innerRect, startOffset - sectorAngle * sectorNumber + sectorAngle, -sectorAngle);
        canvas.drawPath(this.sectorPath, this.paint);
    }

    public void setColor(int color) {
        this.targetColor = color;
        // The color is kept for later setState calls but is painted only while the sector is the
        // target.
        int fillColor = !isTarget ? getResources().getColor(R.color.facesdk_sector_view_current_sector_fill) : color;
        paint.setColor(fillColor);
    }

    public void setProgress(float progress) {

        Logger2.log("Progress in view: " + progress + " prev progress: " + this.progress + " sector: " + sectorNumber + " alpha: " + getAlpha());

        float prevProgress = this.progress;
        this.progress = progress;

        if(this.innerRect == null) {
            return;
        }

        // Runs 60 steps over 100 ms and hands the listener the old progress and the change to
        // apply.
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ProgressAnimatorListener(prevProgress, progress - prevProgress, 1, this));
        animator.start();
    }
}
