/*
 * Reacts to completed captures. Type 0 ignores them; every other type builds a flash-off request
 * from the session's current repeating config and submits it. The setup is read and the request
 * submitted while holding the session's lock object.
 */
package app.capture;

import app.config.SessionConfig;
import app.config.SessionSetup;
import app.emoji.Logger3;
import app.liveness.FlashRequests;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

public final class FlashOffCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CaptureSessionImpl session;
    public final int type;

    public FlashOffCaptureCallback(CaptureSessionImpl CaptureSession, int type) {
        this.type = type;
        this.session = CaptureSession;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        switch (this.type) {
            case 0:
                return;
            default:
                Object lock = this.session.lock;
                // A null setup means there is no repeating config to base the request on, so
                // nothing is submitted.
                synchronized (lock) {
                    SessionSetup sessionSetup = this.session.sessionSetup;
                    if (sessionSetup != null) {
                        SessionConfig repeatingConfig = sessionSetup.repeatingConfig;
                        Logger3.log("CaptureSession", "Submit FLASH_MODE_OFF request");
                        CaptureSessionImpl captureSession = this.session;
                        captureSession.quirks.getClass();
                        // One request is submitted per completed capture, built from the repeating
                        // config read under the lock.
                        captureSession.submitRequests(Collections.singletonList(FlashRequests.createFlashOffRequest(repeatingConfig)));
                    }
                }
                return;
        }
    }
}
