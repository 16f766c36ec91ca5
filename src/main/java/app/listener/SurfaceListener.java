package app.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.camera.Camera2Fragment;

/** Opens the camera once the preview texture's surface becomes available. */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final Camera2Fragment camera;
    public final int kind;

    public SurfaceListener(Camera2Fragment camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        camera.openCameraDevice();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
