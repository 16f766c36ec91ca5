/*
 * Builds and drives a face-capture overlay: a full-size stack of child views (dimming overlay,
 * oval border, target sector, animated face guide) plus a replaceable layer of sector views, all
 * placed from the public ovalRectF and frameRect fields. The sector methods act only on views
 * created by setNumSectors. setStage decides which layer shows: Normal shows the oval border and
 * hides the sectors, while any other stage hides the border, shows the target sector and animates
 * from the oval towards frameRect. Oval fade-in and fade-out run through animators stored on the
 * OverlayView, and each new fade cancels the one before it.
 */
package com.ralnevio.facesdk.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.emoji.Logger2;

import app.liveness.AnimatedFaceView;
import app.liveness.PointPair;
import app.liveness.ProcessingStage;
import app.liveness.SectorProgressView;
import app.liveness.SectorView;

import com.solrero.midni.R;

import drawable.AnimatedDrawableLoader;

import face.liveness.ThemeAttrs;

import java.util.ArrayList;

import overlay.BorderView;
import overlay.OverlayFadeListener;
import overlay.OverlayView;
import overlay.OvalTransitionListener;

import androidx.core.content.ContextCompat;

public final class FaceAreaView extends FrameLayout
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Theme colours read once in the constructor; setLightState picks between them unless
     * customOverlayColors is set.
     */
    public final int darkOverlayColor;
    public final int lightOverlayColor;
    public final OverlayView overlayView;
    public final BorderView borderView;
    public final SectorProgressView targetSectorView;
    /**
     * Holds only SectorView instances, filled by setNumSectors; the raw list is cast to
     * ArrayList<SectorView> wherever it is iterated.
     */
    public final ArrayList sectorViews = new ArrayList();
    public final AnimatedFaceView guideView;
    /**
     * Starts in the Normal stage; setFaceHoldStill does nothing while this is Near.
     */
    public ProcessingStage stage = ProcessingStage.eFL_ProcessingStage_Normal;
    /**
     * Null until assigned from outside; showOval, setFaceHoldStill and setStage skip the steps
     * that need it while it is null.
     */
    public RectF ovalRectF;
    /**
     * Destination of the oval animation started by any stage other than Normal; when it is null
     * that animation is skipped.
     */
    public RectF frameRect;
    public int sectorColor;
    public int inactiveBorderColor;
    public int activeBorderColor;
    public float ovalScaleX;
    public float ovalScaleY;
    public int previewWidth;
    public int previewHeight;
    public boolean customOverlayColors;
    /**
     * -1 means no sector has been chosen yet, so the first valid setCurrSector call always passes
     * the repeat check.
     */
    public int currentSector = -1;
    /**
     * Maps a zero-based index to sector numbers 1 to 8; its length caps setNumSectors at 8 and
     * setTargetSector at indices 0..7.
     */
    public final int[] sectorNumbers = { 1, 2, 3, 4, 5, 6, 7, 8 };
    public boolean backgroundOverlayTransparent;
    public boolean ovalShown;
    public boolean holdStill;

    public FaceAreaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Indices 0 and 1 of sectorAttrs hold the dark and light overlay colours, and the parsed
        // hex strings are used when the style leaves them unset; the array is recycled in finally
        // so it is released even if a read throws.
        TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(R.style.FaceSdkTheme_FaceOverlayStyle,
                        ThemeAttrs.sectorAttrs);
        try {
            darkOverlayColor = attributes
                    .getColor(0, Color.parseColor("#A6000000"));
            lightOverlayColor = attributes
                    .getColor(1, Color.parseColor("#F0FFFFFF"));
        }
        finally {
            attributes.recycle();
        }

        // The four layers share one full-size container, and children added later draw over
        // earlier ones, so the guide face sits on top and the dimming overlay at the bottom.
        ConstraintLayout container = new ConstraintLayout(getContext());
        ViewGroup.LayoutParams containerParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        overlayView = new OverlayView(getContext());
        borderView = new BorderView(getContext());
        targetSectorView = new SectorProgressView(getContext());
        // The static face icon and the brightness animation are set straight on the view's fields
        // before it is stored as guideView.
        AnimatedFaceView faceView = new AnimatedFaceView(getContext());
        faceView.drawable =
                ContextCompat.getDrawable(faceView.getContext(), R.drawable.ic_face_android);
        faceView.animatedDrawable =
                AnimatedDrawableLoader.load(faceView.getContext(), R.drawable.brightness_animation);
        guideView = faceView;
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(layoutParams);
        borderView.setLayoutParams(layoutParams);
        targetSectorView.setLayoutParams(layoutParams);
        guideView.setLayoutParams(layoutParams);
        container.addView(overlayView);
        container.addView(borderView);
        container.addView(targetSectorView);
        container.addView(guideView);
        addView(container);
    }

    /**
     * Shifts the oval's bounds by the offset that centres a frameW x frameH frame in the view. For a
     * 1080x1920 view and 720x1280 frame, offsetX is 180 and offsetY 320. A frame larger than the
     * view gives a negative offset. A null view gives an empty rect at the origin; oval must be
     * non-null.
     */
    public static RectF computeScaledRect(
            FaceAreaView view,
            PointPair oval,
            float scale,
            float rotScale,
            int frameW,
            int frameH
    ) {
        if (view == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }

        float offsetX = (view.getWidth() - frameW) / 2.0f;
        float offsetY = (view.getHeight() - frameH) / 2.0f;

        // Edges are the centre minus and plus the half-axes: centre (360, 640) with axes (200,
        // 260) spans x 160..560 and y 380..900.
        int ovalLeft = oval.center.x - oval.axes.x;
        int ovalTop = oval.center.y - oval.axes.y;
        int ovalRight = oval.center.x + oval.axes.x;
        int ovalBottom = oval.center.y + oval.axes.y;

        // x edges are scaled by scale and y edges by rotScale before the centring offset is added:
        // offsetX 180, scale 1.5 and ovalLeft 160 give left = 180 + 240 = 420.
        float left = offsetX + scale * ovalLeft;
        float top = offsetY + rotScale * ovalTop;
        float right = offsetX + scale * ovalRight;
        float bottom = offsetY + rotScale * ovalBottom;

        return new RectF(left, top, right, bottom);
    }

    public final void animateOvalTransition(
            RectF from,
            RectF to,
            boolean showOverlay,
            Animator.AnimatorListener listener
    ) {
        // Both rects are required; with either null no animator starts, so the caller's listener
        // never gets any callback.
        if (from == null || to == null) {
            return;
        }

        // Only the height change goes to the update listener: a 400-high oval moving to a 600-high
        // frame gives 200.
        float targetHeight = to.height();
        float currentHeight = from.height();
        float deltaHeight = targetHeight - currentHeight;

        // Counts 1 to 60 over 250 ms with deceleration; the update listener is built with the
        // start rect and the height delta.
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(new OvalTransitionListener(
                this,
                from,
                deltaHeight
        ));

        // The end handling receives the caller's listener, both rects, this view and showOverlay.
        animator.addListener(new androidx.fragment.app.i_2(
                listener,
                to,
                from,
                this,
                showOverlay
        ));

        animator.start();
    }

    /**
     * Stops the guide's animation before hiding it, and GONE also frees its layout space; the oval
     * then fades out too.
     */
    public final void hideGuide() {
        guideView.updateAnimation(false, null);
        guideView.setVisibility(View.GONE);
        hideOval();
    }

    public final void showOval() {
        // Repeat calls while the oval is shown do nothing; hideOval clears the flag.
        if (ovalShown) {
            return;
        }
        // The flag is set before the null check, so a call made while ovalRectF is null still
        // counts as shown, and later calls return early until hideOval runs.
        ovalShown = true;

        OverlayView ov = this.overlayView;
        RectF bounds = this.getOvalRectF();

        if (bounds == null) {
            return;
        }

        // Cancelling both animators first keeps a half-finished fade from running alongside the
        // new one.
        if (ov.showAnimator != null) {
            ov.showAnimator.cancel();
            ov.showAnimator = null;
        }
        if (ov.hideAnimator != null) {
            ov.hideAnimator.cancel();
            ov.hideAnimator = null;
        }

        // Bounds are truncated to whole pixels, so a left edge of 420.7 becomes 420.
        if (ov.ovalDrawable != null) {
            ov.ovalDrawable.setBounds(
                    (int)bounds.left,
                    (int)bounds.top,
                    (int)bounds.right,
                    (int)bounds.bottom
            );
        }

        int direction = 1;

        // The fade-in counts 1 to 30 over 250 ms; the listener gets direction 1 here and 0 in
        // hideOval.
        ov.showAnimator = ValueAnimator.ofInt(direction, 30);
        ov.showAnimator.setDuration(250L);
        ov.showAnimator.setInterpolator(new DecelerateInterpolator());
        ov.showAnimator.addUpdateListener(new OverlayFadeListener(ov, direction));
        ov.showAnimator.start();
    }

    public final void hideOval() {
        // Mirrors showOval: nothing happens unless the oval is shown, and both pending animators
        // are cancelled before the fade-out starts.
        if (!ovalShown)
            return;

        ovalShown = false;

        OverlayView ov = this.overlayView;

        if (ov.showAnimator != null) {
            ov.showAnimator.cancel();
            ov.showAnimator = null;
        }
        if (ov.hideAnimator != null) {
            ov.hideAnimator.cancel();
            ov.hideAnimator = null;
        }

        int direction = 0;

        // The fade-out runs the same 1 to 30 range in 100 ms, faster than the fade-in, and leaves
        // the drawable bounds as they were.
        ov.hideAnimator = ValueAnimator.ofInt(1, 30);
        ov.hideAnimator.setDuration(100L);
        ov.hideAnimator.setInterpolator(new DecelerateInterpolator());
        ov.hideAnimator.addUpdateListener(new OverlayFadeListener(ov, direction));
        ov.hideAnimator.start();
    }

    public RectF getOvalRectF() {
        return ovalRectF;
    }

    /**
     * Reads the colour back from the overlay paint, so it reflects any alpha override applied by
     * setLightState.
     */
    public int getOverlayColor() {
        return overlayView.overlayPaint.getColor();
    }

    @Override
    public final void invalidate() {
        // Passes the invalidation on to each layer and every sector view, so one call redraws the
        // whole overlay.
        super.invalidate();
        overlayView.invalidate();
        borderView.invalidate();
        targetSectorView.invalidate();

        for (SectorView sv : (ArrayList<SectorView>) sectorViews) {
            sv.invalidate();
        }
    }

    /**
     * Only stored; it takes effect on the next setLightState call.
     */
    public void setBackgroundOverlayTransparent(boolean value) {
        backgroundOverlayTransparent = value;
    }

    public void setCurrSector(int index) {
        // Valid indices 0..7 match the eight entries of sectorNumbers; any other index, or a
        // repeat of the current sector, is ignored.
        if (index < 0 || index > 7) {
            return;
        }
        if (currentSector == index) {
            return;
        }
        currentSector = index;
        for (SectorView view : (ArrayList<SectorView>) sectorViews) {
            // The chosen sector's view gets state 0 and every other view state 1, while isTarget
            // is the same for all of them. Index 2 selects sector 3, and with target 3 every view
            // gets isTarget true.
            int numSector = sectorNumbers[index];
            boolean isTarget =
                    (numSector == targetSectorView.getSectorNumber());
            if (view.getSectorNumber() == numSector)
                view.setState(
                        0,
                        isTarget
                );
            else
                view.setState(
                        1,
                        isTarget
                );
            view.invalidate();
        }
    }

    public void setFaceHoldStill(boolean active) {
        // Ignored in the Near stage, which leaves the border colour, the stroke width and
        // holdStill untouched.
        if (stage == ProcessingStage.eFL_ProcessingStage_Near) {
            return;
        }
        holdStill = active;
        borderView.setBorderColor(
                active
                        ? activeBorderColor
                        : inactiveBorderColor
        );

        BorderView border = borderView;
        RectF frame = ovalRectF;
        // getDimension returns the active or default stroke width in pixels.
        float width = getResources().getDimension(
                active
                        ? R.dimen.facesdk_stroke_frame_view_stroke_width_active
                        : R.dimen.facesdk_stroke_frame_view_stroke_width_default

        );
        // The border rect is the oval grown by half the stroke on each side: an 8 px stroke turns
        // left 100 and right 500 into 96 and 504. With no oval, only the colour and the stroke
        // width change.
        if (frame != null) {
            float half = width / 2.0f;
            border.borderRect = new RectF(
                    frame.left  - half,
                    frame.top   - half,
                    frame.right + half,
                    frame.bottom+ half
            );
        }

        border.strokePaint.setStrokeWidth(width);
        borderView.invalidate();
    }

    public void setLightState(boolean state) {
        int color;

        if (customOverlayColors) {
            // Custom mode ignores the theme and uses the same fixed colours the constructor falls
            // back to.
            String hex = state ? "#F0FFFFFF" : "#A6000000";
            color = Color.parseColor(hex);
        } else {
            color = state
                    ? lightOverlayColor
                    : darkOverlayColor;
        }

        OverlayView overlay = overlayView;
        boolean saveAlpha = backgroundOverlayTransparent;
        overlay.overlayPaint.setColor(color);
        // Alpha is forced opaque unless backgroundOverlayTransparent is set, so the chosen
        // colour's own alpha is kept only in that mode.
        if (!saveAlpha) {
            overlay.overlayPaint.setAlpha(255);
        }
        overlay.invalidate();
    }


    public void setNumSectors(int count) {
        // Removes the container built by an earlier call, found by its tag, so sector layers do
        // not pile up; the list is cleared to match.
        View view = findViewWithTag("SectorsConstraintLayout");
        removeView(view);
        sectorViews.clear();

        ConstraintLayout container = new ConstraintLayout(getContext());
        container.setTag("SectorsConstraintLayout");
        ViewGroup.LayoutParams containerLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLp);

        int idx = 0;
        // count must be at most 8, the length of sectorNumbers, or the lookup throws
        // ArrayIndexOutOfBoundsException; a count of 0 gives an empty container.
        for (idx = DEFAULT_INDEX; idx < count; idx++) {
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            SectorView sectorView = new SectorView(getContext());
            // Each sector starts in state 1 and fully transparent, coloured with the value
            // sectorColor holds at the time of this call.
            sectorView.state = 1;
            sectorView.setNumSectors(count);
            sectorView.setSectorNumber(
                    sectorNumbers[idx]
            );
            sectorView.setLayoutParams(layoutParams);
            sectorView.setColor(sectorColor);
            container.addView(sectorView);
            sectorView.setAlpha(0.0f);
            sectorViews.add(sectorView);
        }
        // Added after the main container, so the sectors draw above the overlay, the border and
        // the guide.
        addView(container);
        invalidate();
    }

    public void setProgress(float value) {
        // The same value goes to the border and to every sector view.
        borderView.setProgress(value);

        for (SectorView sv : (ArrayList<SectorView>) sectorViews) {
            sv.setProgress(value);
        }
    }

    /**
     * Takes an int, so it overloads View.setRotation(float) rather than overriding it; int calls
     * land here and change nothing.
     */
    public void setRotation(int degrees) {
        // empty
    }

    public void setStage(ProcessingStage newStage) {
        // The stage is assigned first, so when newStage is Near the setFaceHoldStill(false) call
        // below returns at once.
        stage = newStage;

        if (stage == ProcessingStage.eFL_ProcessingStage_Normal) {

            // In the Normal stage the border takes the oval, while the sector views and the target
            // sector are hidden and lose their oval rects.
            borderView.setOvalRectF(ovalRectF);
            borderView.setVisibility(View.VISIBLE);

            for (SectorView sv : (ArrayList<SectorView>) sectorViews) {
                sv.setVisibility(View.INVISIBLE);
                sv.setOvalRectF(null);
            }

            targetSectorView.setOvalRectF(null);
            targetSectorView.setVisibility(View.INVISIBLE);

            // With an oval present, a 250 ms animation over 1 to 60 runs with the oval's height
            // and the oval itself; with no oval, only the redraw happens.
            RectF anchor = ovalRectF;
            if (anchor != null) {
                float targetH = anchor.height();
                ValueAnimator va = ValueAnimator.ofInt(1, 60);
                va.setDuration(250L);
                va.setInterpolator(new DecelerateInterpolator());
                va.addUpdateListener(
                        new OvalTransitionListener(
                                this,
                                targetH,
                                anchor
                        )
                );
                va.start();
            }
            invalidate();
            return;
        }

        // In other stages the hold-still look is reset first (skipped for Near), then the border's
        // ease-in-out animation is stopped if it is running.
        setFaceHoldStill(false);
        BorderView bv = borderView;
        if (bv.easeInOutRunning) {
            bv.easeInOutRunning = false;
            Logger2.log("stopEaseInOutAnimation");
            bv.clearAnimation();
        }

        // The border is hidden and loses its oval while the target sector becomes visible.
        borderView.setOvalRectF(null);
        borderView.setVisibility(View.INVISIBLE);

        targetSectorView.setVisibility(View.VISIBLE);

        // Animates from the oval to frameRect with the overlay shown; if either rect is null
        // nothing animates.
        animateOvalTransition(
                ovalRectF,
                frameRect,
                true,
                new androidx.appcompat.widget.d_2(this, 11)
        );
    }

    public void setTargetSector(int index) {
        // index must be 0..7 or the array lookup throws, since unlike setCurrSector this method
        // has no range check.
        targetSectorView.setSectorNumber(sectorNumbers[index]);
        targetSectorView.invalidate();

        // reset every sector view to its initial, hidden state
        for (SectorView sv : (ArrayList<SectorView>) sectorViews) {
            Logger2.log("Reset sector view");
            // Each view gets the current-sector fill colour back, along with alpha 0, progress 0
            // and state 1, whatever setCurrSector had set before.
            sv.paint.setColor(sv.getResources().getColor(R.color.facesdk_sector_view_current_sector_fill));
            sv.setAlpha(0.0f);
            sv.setProgress(0.0f);
            sv.state = 1;
            sv.invalidate();
        }
    }
}
