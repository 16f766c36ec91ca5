package render;

import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the sector animation surface: a clear layer whose opacity (alpha, 0..1) fadeAnimator drives
 * down when the animation fades out.
 */
public final class AnimationRenderer implements GLSurfaceView.Renderer {
    public final Context context;
    public ValueAnimator fadeAnimator;
    public volatile float alpha = 1f;

    public AnimationRenderer(Context context) {
        this.context = context;
    }

    public final void stopAnimation() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
