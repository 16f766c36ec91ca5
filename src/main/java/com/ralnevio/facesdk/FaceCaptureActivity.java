package com.ralnevio.facesdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.emoji.Logger2;
import app.liveness.ProcessingFragment;

import capture.CaptureResult;

import com.ralnevio.facesdk.model.results.FaceCaptureResponse;
import com.solrero.midni.R;

import enums.CaptureEvent;
import face.capture.CaptureStatus;
import face.error.CaptureException;
import face.liveness.LivenessCaptureActivity2;

/**
 * The face capture screen (no liveness check): the capture screen's camera and UI fragment, with
 * the processing spinner over them; once the camera is up it takes the preview picture as the face
 * image and hands it, in a FaceCaptureResponse, to the listener of FaceSdkManager.startFaceCapture.
 * Without camera permission or camera, or when the user leaves, the response carries the reason.
 */
public final class FaceCaptureActivity extends LivenessCaptureActivity2 {
    public static final long CAPTURE_DELAY_MS = 1000L;
    public CaptureStatus unavailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBindings.overlayHolder.root.setVisibility(View.GONE);
        if (unavailable == null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.uiCustomLayout, new ProcessingFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showCameraUnavailable(int errorCode) {
        super.showCameraUnavailable(errorCode);
        unavailable = errorCode == 1 ? CaptureStatus.CAMERA_NOT_AVAILABLE : CaptureStatus.CAMERA_NO_PERMISSION;
    }

    @Override
    public void onFlashToggled(boolean granted) {
        super.onFlashToggled(granted);
        if (granted) {
            mainHandler.postDelayed(this::capture, CAPTURE_DELAY_MS);
        }
    }

    public void capture() {
        if (finishRequested) {
            return;
        }
        Bitmap image = cameraFragment.textureView == null ? null : cameraFragment.textureView.getBitmap();
        FaceCaptureResponse response = new FaceCaptureResponse();
        response.result = new CaptureResult();
        if (image != null) {
            response.result.image = image;
        } else {
            response.result.error = new CaptureException(CaptureStatus.PROCESSING_FAILED);
        }
        notifyClientAndFinish(response);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FaceCaptureResponse response = new FaceCaptureResponse();
        response.result = new CaptureResult();
        response.result.error = new CaptureException(unavailable != null ? unavailable : CaptureStatus.CANCELLED);
        notifyClientAndFinish(response);
    }

    @Override
    public void releaseCallbacks() {
        if (uiFragment != null) {
            super.releaseCallbacks();
        }
    }

    @Override
    public Integer getMessageQueueSize() {
        return null;
    }

    @Override
    public Integer getMinBrightness() {
        return null;
    }

    @Override
    public Float getHoldStillTimeoutSeconds() {
        return null;
    }

    @Override
    public Float getNormalTimeoutSeconds() {
        return null;
    }

    @Override
    public Float getMinHoldStillFraction() {
        return null;
    }

    @Override
    public void setSessionState(CaptureEvent state) {
        Logger2.log("Face capture state " + state);
    }

    @Override
    public String getSessionKey() {
        return null;
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public boolean isLightAvailable() {
        return true;
    }

    @Override
    public boolean isVideoMirrored() {
        return false;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void uploadFrame(String status, byte[] detectionData) {
    }

    @Override
    public void uploadImage(String status, byte[] data) {
    }
}
