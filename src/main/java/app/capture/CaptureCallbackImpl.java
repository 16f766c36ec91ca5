package app.capture;

import android.hardware.camera2.CameraCaptureSession;

/** A capture callback that does nothing (the default when none is configured). */
public class CaptureCallbackImpl extends CameraCaptureSession.CaptureCallback {
}
