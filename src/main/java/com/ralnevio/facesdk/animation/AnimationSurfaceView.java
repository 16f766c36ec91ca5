package com.ralnevio.facesdk.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import render.AnimationRenderer;
import render.RendererUpdateListener;

import app.cert.handlers.DeferredActionRunnable;

public class AnimationSurfaceView extends GLSurfaceView {

    public final AnimationRenderer renderer;

    public float sectorAngle = 45.0F;

    public boolean enabled = false;

    public AnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        renderer = new AnimationRenderer(context);

        // OpenGL ES 2.0
        setEGLContextClientVersion(2);

        // RGBA 8888 with a 16-bit depth buffer and no stencil buffer
        setEGLConfigChooser(8, 8, 8,
                8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(renderer);
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * Stops the renderer's animation before pausing the GL thread, then removes the view from
     * layout.
     */
    public final void release() {
        renderer.stopAnimation();
        onPause();
        setVisibility(GONE);
    }

    /**
     * Any running animation is stopped first because fadeAnimator is replaced by a new instance
     * below.
     */
    public final void fadeOut() {
        renderer.stopAnimation();
        DeferredActionRunnable onFinished = new DeferredActionRunnable(this, 17);
        // Animates from 1 to 0 over 200 ms
        renderer.fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        renderer.fadeAnimator.setDuration(200L);
        renderer.fadeAnimator.addUpdateListener(new RendererUpdateListener(renderer, 1));
        renderer.fadeAnimator.addListener(new androidx.appcompat.widget.d_2(onFinished, 9));
        renderer.fadeAnimator.start();
    }

    public void setNumSectors(int num) {
        // Float division keeps the fractional angle: 8 sectors give 45.0 and 7 give about
        // 51.43. A num of 0 yields an infinite angle.
        sectorAngle = 360.0F / num;
    }

}
