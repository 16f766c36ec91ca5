/*
 * Groups the capture screen's views under one object. Every field is final and set once in the
 * constructor, and getRoot hands back rootLayout as the screen's root view. Two nested bindings,
 * overlayHolder and stateHolder, hold sub-layouts of the screen.
 */
package app.liveness;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

public final class CaptureScreenBinding implements RootBinding {
    public final StartLayoutBinding overlayHolder;
    public final FrameLayout buttonFrame;
    public final ConstraintLayout contentLayout;
    public final FrameLayout contentFrame;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout rootLayout;
    public final AnimationSurfaceView animationView;
    public final FaceAreaView faceAreaView;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout infoLayout;
    public final FrameLayout progressFrame;
    public final UnavailableLayoutBinding stateHolder;
    public final ConstraintLayout topLayout;

    /**
     * Arguments follow this parameter order, not the field order. Five ConstraintLayout and three
     * FrameLayout parameters share types, so swapped arguments still compile and bind the wrong
     * view, for example topLayout passed where bottomLayout is expected.
     */
    public CaptureScreenBinding(ConstraintLayout rootLayout, AnimationSurfaceView animationView, ConstraintLayout contentLayout, FrameLayout contentFrame, ConstraintLayout bottomLayout,
            LinearLayout infoLayout, FaceAreaView faceAreaView, StartLayoutBinding overlayHolder, FrameLayout buttonFrame,
            ConstraintLayout topLayout, ConstraintLayout footerLayout, FrameLayout progressFrame, UnavailableLayoutBinding stateHolder) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.faceAreaView = faceAreaView;
        this.overlayHolder = overlayHolder;
        this.buttonFrame = buttonFrame;
        this.topLayout = topLayout;
        this.footerLayout = footerLayout;
        this.progressFrame = progressFrame;
        this.stateHolder = stateHolder;
    }

    /**
     * Returns the same ConstraintLayout that was passed first to the constructor.
     */
    @Override public final View getRoot() { return rootLayout;}
}
