package app.capture;

import android.hardware.camera2.CameraCaptureSession;

import app.camera.Camera2Fragment;
import app.emoji.Logger2;

/**
 * The camera preview session's state: once configured, the camera fragment keeps the session and
 * starts its repeating preview request.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Fragment camera;
    public final int kind;

    public SessionStateCallback(Camera2Fragment camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        if (camera.cameraDevice == null) {
            return;
        }
        camera.captureSession = session;
        camera.previewActive = true;
        camera.updatePreview();
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        Logger2.warn("Camera preview session configuration failed");
    }
}
