/*
 * Reads metadata from each completed capture, logs it, and stores values on the Camera2Fragment.
 * It counts how many consecutive results report the same ISO. When afTriggerState is 0 it copies
 * exposure time, aperture, ISO and frame duration into fragment fields, which FrameProcessor reads
 * for its brightness estimate. When afTriggerState is 2 it waits for autofocus to settle, posts
 * PreviewRestartTask and sets the state back to 0. lastAfState carries the previous autofocus
 * state from one callback to the next.
 */
package app.camera;

import app.emoji.Logger2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.text.DecimalFormat;

public final class CaptureResultHandler extends CameraCaptureSession.CaptureCallback {

    public final Camera2Fragment camera;
    /**
     * Starting at -1 means the first reported autofocus state always counts as a change.
     */
    public int lastAfState = -1;

    public CaptureResultHandler(Camera2Fragment camera) {

        this.camera = camera;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {

        super.onCaptureCompleted(session, request, result);
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer lensSensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
        Long sensorExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        Long sensorFrameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
        Float lensAperture = result.get(CaptureResult.LENS_APERTURE);

        StringBuilder builder = new StringBuilder();
        if (lensSensitivity != null) {
            builder.append("iso: ").append(lensSensitivity);
        }

        if (sensorExposureTime != null) {
            builder.append(" | exposure time: ");
            // Times above 0.1 s print in seconds with one decimal, for example 500,000,000 ns
            // prints "0.5s". Shorter times print as a rounded reciprocal, for example 10,000,000
            // ns prints " 1/100s".
            String et = sensorExposureTime > 100000000L ?
                    (new DecimalFormat("#.#")).format((double) sensorExposureTime / 1000000000) + "s"
                    : " 1/" + (int) ((1 / ((double) sensorExposureTime / 1000000000)) + 0.5) + "s";
            builder.append(et);
        }

        if (af != null) {
            builder.append(" | af: ").append(af);
        }

        if (lensAperture != null) {
            builder.append(" | aperture: ").append(lensAperture);
        }

        Logger2.debug(builder.toString());
        // zoomIndex counts repeats of the same ISO. The first result with ISO 100 sets frameCount
        // to 100 and zoomIndex to 0, and the fifth consecutive result with ISO 100 reaches 4 and
        // logs the message. A missing ISO resets frameCount to 0.
        if (lensSensitivity != null && lensSensitivity == this.camera.frameCount) {

            this.camera.zoomIndex = this.camera.zoomIndex + 1;
            if (this.camera.zoomIndex > 3) {
                Logger2.debug("exposure completed");
            }

            this.camera.frameCount = lensSensitivity;
        } else {
            this.camera.frameCount = lensSensitivity == null ? 0 : lensSensitivity;

            this.camera.zoomIndex = 0;
        }

        // AE searching is logged except while a focus trigger is pending in state 2.
        if (this.camera.afTriggerState != 2) {
            boolean focusing ;
            focusing = (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_SEARCHING);

            if (focusing) {
                Logger2.debug("Camera is focusing");
            }
        }

        switch (this.camera.afTriggerState) {
            case 0:
                if (sensorExposureTime != null) {
                    // Nanoseconds are divided by 1e9 to get seconds, and minFocusDistance receives
                    // the exposure time. For example, 33,333,333 ns gives about 0.0333.
                    this.camera.minFocusDistance = sensorExposureTime / 1E09F;
                }

                if (lensAperture != null) {
                    // maxFocusDistance receives the aperture, and exposureCompensation below
                    // receives the ISO.
                    this.camera.maxFocusDistance = lensAperture;
                }

                if (lensSensitivity != null) {
                    this.camera.exposureCompensation = lensSensitivity;
                }

                if (sensorFrameDuration != null) {
                    // focusDistance receives the frame duration in seconds.
                    this.camera.focusDistance = sensorFrameDuration / 1E09F;
                    Logger2.debug("mFrameDuration: " + this.camera.focusDistance);
                }
                break;
            case 1:
                if (af != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == af || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == af)) {
                    if (aeState != null) {
                        aeState.intValue();
                    }
                }
                break;
            case 2:
                // A passive scan means focus is still moving, so nothing happens and the state
                // stays 2 for the next result.
                if (af == null || af != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN) {
                    if (af == null) {
                        // Without an AF state there is nothing to wait for, so the restart is
                        // posted at once with focused set to true.
                        this.camera.mainHandler.post(new PreviewRestartTask(this.camera, true));
                        this.camera.afTriggerState = 0;
                    } else {
                        // The code reacts only when the state changes into a settled value.
                        // FOCUSED_LOCKED and PASSIVE_FOCUSED give focused true, and
                        // NOT_FOCUSED_LOCKED gives false.
                        if (af != this.lastAfState && (af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)) {

                            boolean focused;
                            focused = (af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                    || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                            this.camera.mainHandler.post(new PreviewRestartTask(this.camera, focused));
                            this.camera.afTriggerState = 0;
                        }
                    }
                }
                break;
        }

        // The update happens after the switch, so the comparison above always sees the previous
        // result's state.
        if (af != null && af != this.lastAfState) {
            this.lastAfState = af;
        }
    }
}
