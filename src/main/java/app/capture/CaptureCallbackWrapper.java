package app.capture;

import android.hardware.camera2.CameraCaptureSession;

/** Carries a Camera2 capture callback as a session callback. */
public final class CaptureCallbackWrapper {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
