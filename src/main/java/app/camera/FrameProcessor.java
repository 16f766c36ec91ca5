/*
 * Processes one camera frame after ImageAvailableHandler has accepted it. Unless the format is 3,
 * it passes the frame to the listener, which must be a LivenessCaptureActivity2. There the frame
 * is either buffered in memory or written to a .nv21 file on a new thread. Then, while face
 * detection is not done, a copy plus exposure metadata as JSON goes to the detector on a
 * single-use executor. The finally block sets previewEnabled back to true, which reopens the gate
 * that ImageAvailableHandler closed when it took the frame.
 */
package app.camera;

import app.capture.SolicitudRequestTask;
import app.emoji.Logger2;
import app.liveness.DetectionWorker;
import app.liveness.FrameCache;

import android.graphics.Bitmap;

import com.google.firebase.messaging.FcmSyncTask;

import face.liveness.LivenessCaptureActivity2;

import media.recorder.FrameData;
import media.recorder.VideoRecorder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameProcessor implements Runnable {
    public final byte[] data;
    public final int frameFormat;
    public final long frameTimestamp;

    public final ImageAvailableHandler owner;

    /**
     * Only the format, frame bytes and start time are kept, and the start time feeds the
     * full-processing timing log.
     */
    public FrameProcessor(ImageAvailableHandler viewDelegate, int format, Bitmap imageData, byte[] bytes, long timerStart) {

        this.owner = viewDelegate;
        this.frameFormat = format;
        this.data = bytes;
        this.frameTimestamp = timerStart;
    }

    @Override
    public final void run() {

        Camera2Fragment camera = this.owner.camera;
        try {

        // Frames of format 3 skip all listener work but still reopen the gate in finally.
        if (this.frameFormat == 3) {
            // Frames of this format are not forwarded to the listener
        } else {

            long timerNotify = System.currentTimeMillis();
            CameraListener listener = camera.listener;

            if (listener != null && camera.previewActive) {
                // The cast throws ClassCastException if any other listener type is installed.
                LivenessCaptureActivity2 captureActivity = (LivenessCaptureActivity2) listener;

                VideoRecorder activeRecorder = captureActivity.videoEncoder;
                // Recording needs an encoder, the encodeFinished flag, and a lastCameraId other
                // than -1, which is used as the frame rotation.
                if (activeRecorder != null
                        && captureActivity.encodeFinished
                        && captureActivity.lastCameraId != -1) {

                    long dt = 0;
                    // dt is the time since the previous recorded frame, or 0 for the first one,
                    // and it becomes the frame's duration.
                    if (captureActivity.frameTimestamp > 0L) {
                        dt = System.currentTimeMillis() - captureActivity.frameTimestamp;
                        Logger2.debug("Performance: Time between video frames " + dt);
                    }

                    captureActivity.frameTimestamp = System.currentTimeMillis();
                    VideoRecorder recorder = captureActivity.videoEncoder;
                    int orientation = captureActivity.lastCameraId;
                    boolean mirrored = (captureActivity.cameraFragment.lensFacing == 1);

                    List<FrameData> pending = recorder.pendingPaths;
                    // frameIndex values 2, 3 and 4 stop recording, and 2 is set below when memory
                    // runs out.
                    if (recorder.frameIndex != 2
                            && recorder.frameIndex != 3
                            && recorder.frameIndex != 4) {
                        byte[] data = this.data;
                        if (data != null) {
                            CopyOnWriteArrayList<Thread> listeners = recorder.listeners;
                            // While 15 or more writer threads are listed, frames are not recorded.
                            if (listeners.size() < 15) {
                                if (recorder.keepFrames) {
                                    byte[] clone = null;
                                    try {
                                        clone = new byte[data.length];
                                        System.arraycopy(data, 0, clone, 0, data.length);
                                    } catch (OutOfMemoryError exception) {
                                        recorder.frameIndex = 2;
                                        pending.clear();
                                        Logger2.error(exception.getMessage());
                                        clone = null;
                                    }

                                    if (clone != null) {
                                        final int width = recorder.frameWidth;
                                        final int height = recorder.frameHeight;
                                        FrameData frame = new FrameData();
                                        frame.data = clone;
                                        frame.durationMs = dt;
                                        frame.rotation = orientation;
                                        frame.mirrored = mirrored;
                                        frame.width = width;
                                        frame.height = height;
                                        frame.colorFormat = recorder.colorFormat;
                                        pending.add(frame);

                                        // Once the list reaches 90 frames the oldest is removed,
                                        // so it never holds more than 89 afterwards.
                                        if (pending.size() >= 90) {
                                            pending.remove(0);
                                        }
                                    }
                                } else {
                                    final long stamp = System.currentTimeMillis();
                                    // The file name encodes time, rotation and mirroring, for
                                    // example tempDir/Live_<millis>_270_true.nv21.
                                    final String targetPath = recorder.tempDir + "/Live_" + stamp + "_" + orientation + "_" + mirrored + ".nv21";
                                    final File targetFile = new File(targetPath);

                                    final Thread worker = new Thread(
                                            new FcmSyncTask(recorder, data, targetFile, dt));
                                    // Each file write runs on its own thread and is tracked in
                                    // listeners, which the 15-thread limit above checks.
                                    listeners.add(worker);
                                    worker.start();
                                    Logger2.debug("Current thread count: " + listeners.size());
                                }
                            }
                        }
                    }
                }

                if (captureActivity.faceDetectionDone) {
                    // After detection is done, frames are ignored and only the first five are
                    // logged. pendingState counts them and resets to 0 while detection is still
                    // running.
                    if (captureActivity.pendingState++ < 5) {
                        Logger2.debug("onFrame: Preview frame when completed already, ignoring");
                    }
                } else {
                    captureActivity.pendingState = 0;
                    if (!captureActivity.sessionController.frameCache.busy) {
                        if (ByteBuffer.wrap(this.data) != null) {
                            Logger2.debug("onFrame: put frame to Face Detector Module");
                            DetectionWorker detector = captureActivity.sessionController;
                            captureActivity.getApplicationContext();
                            // The detector gets its own copy, so its work does not share this
                            // frame's array.
                            byte[] frameCopy = Arrays.copyOf(this.data, this.data.length);
                            ByteBuffer frameBuffer = ByteBuffer.wrap(frameCopy);
                            Camera2Fragment fragment = captureActivity.cameraFragment;
                            Float exposureTime = fragment.minFocusDistance;
                            Integer iso = fragment.exposureCompensation;
                            Float aperture = fragment.maxFocusDistance;
                            Float timeValue;
                            if (exposureTime != null) {
                                // The APEX time value is -log2(t), for example t = 1/100 s gives
                                // about 6.64.
                                timeValue = (float) (-Math.log(exposureTime) / Math.log(2.0D));
                            } else {
                                timeValue = null;
                            }

                            Float apertureValue;
                            if (aperture != null) {
                                // The aperture value is 2 * log2(N), for example N = 2.0 gives 2.
                                apertureValue = (float) (Math.log(aperture) * 2.0D / Math.log(2.0D));
                            } else {
                                apertureValue = null;
                            }

                            Float speedValue;
                            if (iso != null) {
                                // The speed value is log2(ISO / 3.125), for example ISO 100 gives
                                // 5.
                                speedValue = (float) (Math.log(iso / 3.125D) / Math.log(2.0D));
                            } else {
                                speedValue = null;
                            }

                            // Brightness from the APEX relation Bv = Av + Tv - Sv
                            Float brightness = null;
                            // All three inputs are required. With the examples above, brightness
                            // is 2 + 6.64 - 5, about 3.64.
                            if (exposureTime != null && aperture != null && iso != null) {
                                brightness = apertureValue + timeValue - speedValue;
                            }

                            JSONObject stateJson = new JSONObject();
                            String cameraState;

                            try {
                                // With org.json, putting a null value leaves that key out, so
                                // missing readings are omitted.
                                stateJson.put("ExposureTime", exposureTime);
                                stateJson.put("ISO", iso);
                                stateJson.put("BrightnessValue", brightness);
                                cameraState = stateJson.toString();
                            } catch (JSONException exception) {
                                Logger2.reportError();
                                cameraState = null;
                            }

                            String deviceOrientation = captureActivity.getSessionKey();
                            JSONObject frameInfo = new JSONObject();

                            try {
                                if (cameraState != null) {
                                    frameInfo.put("cameraState", new JSONObject(cameraState));
                                }

                                if (deviceOrientation != null) {
                                    // getSessionKey must return a JSON object string. Otherwise
                                    // the exception is printed and frameInfo keeps only
                                    // cameraState.
                                    frameInfo.put("deviceOrientation", new JSONObject(deviceOrientation));
                                }
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }

                            String frameInfoJson = frameInfo.toString();
                            if (!detector.paused) {
                                FrameCache cache = detector.frameCache;
                                if (cache != null && !cache.busy) {
                                    Logger2.debug("Set detector on pause before detection");
                                    // Detection is paused before the task is submitted, so later
                                    // frames see paused and are skipped.
                                    detector.pauseDetection();
                                    // A new single-thread executor is made for each frame, and
                                    // shutdown lets the submitted task finish before its thread
                                    // ends.
                                    ExecutorService detectionExecutor = Executors.newSingleThreadExecutor();
                                    detectionExecutor.execute(new SolicitudRequestTask(detector, frameBuffer, frameInfoJson, 21));
                                    detectionExecutor.shutdown();
                                } else {
                                    Logger2.debug("Face detector skipped frame");
                                }
                            } else {
                                Logger2.debug("Face detector skipped frame");
                            }
                        }
                    }
                }
            }
            // This measures only the listener work, separate from the full-frame time below.
            long dt = System.currentTimeMillis() - timerNotify;
            Logger2.debug(String.format("Performance: Notify callback with frame: %1$d ms", dt));
        }

        long dt = System.currentTimeMillis() - this.frameTimestamp;
        Logger2.debug(String.format("Performance: Full processing of one frame: %1$d ms", dt));
        } finally {
        // This runs even if processing throws, so frame intake never stays blocked.
        camera.previewEnabled = true;
        }
    }
}
