/*
 * Handles the camera device lifecycle for a Camera2Fragment. When the device opens, it builds a
 * preview request that targets both the texture view's surface and the image reader's surface,
 * sets autofocus, and opens a capture session handled by SessionStateCallback on cameraHandler. On
 * disconnect or error it closes the device and clears the fragment's preview, capture and device
 * fields, which other callbacks read.
 */
package app.camera;

import app.capture.SessionStateCallback;
import app.emoji.Logger2;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.view.Surface;

import java.util.Arrays;

public final class CameraStateCallback extends CameraDevice.StateCallback {

    public final Camera2Fragment camera;

    public CameraStateCallback(Camera2Fragment camera) {

        this.camera = camera;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {

        // The device is closed before its reference is dropped, so the handle is not leaked.
        cameraDevice.close();
        this.camera.previewActive = false;
        this.camera.capturing = false;
        this.camera.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {

        cameraDevice.close();
        this.camera.previewActive = false;
        this.camera.capturing = false;
        this.camera.cameraDevice = null;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {

        this.camera.cameraDevice = cameraDevice;
    try {
        SurfaceTexture surfaceTexture = this.camera.textureView.getSurfaceTexture();
        // The buffer size must be set before the Surface is created, so preview frames match
        // previewSize.
        surfaceTexture.setDefaultBufferSize(this.camera.previewSize.getWidth(), this.camera.previewSize.getHeight());
        this.camera.previewSurface = new Surface(surfaceTexture);
        this.camera.previewRequestBuilder = this.camera.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        this.camera.previewRequestBuilder.addTarget(this.camera.previewSurface);
        // Adding the image reader's surface sends each preview frame to the reader's listener as
        // well as to the screen.
        this.camera.previewRequestBuilder.addTarget(this.camera.imageReader.getSurface());
        // On camera id 2 of model "WP7", autofocus stays at the template default. Elsewhere it
        // uses continuous-picture AF with the trigger idle.
        if (this.camera.cameraId != 2 || !Build.MODEL.toLowerCase().equals("WP7".toLowerCase())) {
            this.camera.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            this.camera.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        }

        // The session's output list must contain every surface the request targets, or capture
        // requests on it fail.
        this.camera.cameraDevice.createCaptureSession(Arrays.asList(this.camera.previewSurface, this.camera.imageReader.getSurface()), new SessionStateCallback(this.camera, 3), this.camera.cameraHandler);
    } catch (Exception e) {
        // Any failure in setup is only reported, and the code below still runs.
        Logger2.reportError();
    }

        // capturing is set true even when the setup above threw.
        this.camera.capturing = true;
        this.camera.mainHandler.post(new androidx.activity.DispatchRunnable(this, 26));
    }
}
