/*
 * Runs a face liveness capture screen as an abstract activity whose subclasses supply the session
 * tuning values, the token and the light and mirroring choices. onCreate binds the layout, picks a
 * camera, attaches the camera and UI fragments by tag and builds the uploader and detection
 * worker. startNewSession sends a JSON request built from preview geometry, device state and those
 * tuning values, then uses the two returned ovals to place the face guide and animation and, when
 * encodeFinished is set, starts H.264 recording. Detection callbacks move the target sector and
 * end the capture; close, back and permission denial set the worker's detecting flag and finish
 * the video.
 */
package face.liveness;

import app.emoji.Logger2;

import app.camera.BaseVideoActivity;
import app.camera.Camera2Fragment;
import app.camera.CameraListener;
import app.common.ClickDispatcher;
import app.common.FaceOvalResult;
import app.cert.handlers.MultiActionClickListener2;
import app.core.CoreResponse;
import enums.CaptureEvent;
import face.capture.CaptureStatus;
import app.errors.ErrorResponse;
import capture.CaptureResult;
import face.error.CaptureException;
import app.liveness.CaptureRequest2;
import app.liveness.CaptureScreenBinding;
import app.liveness.DetectionCallback;
import app.liveness.DetectionWorker;
import app.liveness.PointPair;
import app.liveness.ProcessingStage;
import app.liveness.StartLayoutBinding;
import app.liveness.UnavailableLayoutBinding;
import app.liveness.VideoUploadTask;
import app.frame.FrameCallback;
import app.network.RequestOptions;
import camera.image.ViewFinder;
import media.recorder.FrameFeeder;
import media.recorder.VideoRecorder;
import parcel.options.BaseOptions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.solrero.midni.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;
import com.google.firebase.messaging.q_2;
import com.ralnevio.common.LocalizationCallbacks;
import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.fragment.FaceUiFragment;
import com.ralnevio.facesdk.fragment.LivenessUiListener;
import com.ralnevio.facesdk.model.results.FaceCaptureResponse;
import com.ralnevio.facesdk.view.FaceAreaView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LivenessCaptureActivity2 extends BaseVideoActivity implements CameraListener, LivenessUiListener, DetectionCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set by setLightState only on the screen-light path, when the torch is not used; isFlashOn
     * reports it before looking at the torch.
     */
    public boolean lightOn;
    /**
     * Window brightness captured in onResume, written back in onPause and handed to the UI
     * fragment when the screen light changes.
     */
    public float savedBrightness;
    public CaptureScreenBinding viewBindings;
    public HashMap result;
    public FaceUiFragment uiFragment;
    public int cameraCount;
    public int cameraId = -1;
    /**
     * Passed to each FrameCallback that startNewSession creates for the video encoder.
     */
    public int frameType = 1;
    public CaptureRequest2 uploader;
    public boolean finished;
    /**
     * Set true by sendResult once detection reports a final result.
     */
    public boolean faceDetectionDone = true;
    public int numStepTransition = 0;
    public int frameCounter2;
    /**
     * Last step received through sendSector, which is also the sector the overlay highlights.
     */
    public int sectorIndex;
    /**
     * Reset to zero each time startNewSession sets up a new recorder.
     */
    public long frameTimestamp;
    public int pendingState;

    /**
     * startNewSession parses its c field as the base of the session request and passes its a field
     * as the session key; when it is null the request starts empty and the key is null.
     */
    public q_2 sessionConfig;
    public final ClickDispatcher timeoutTask = new ClickDispatcher(this, 4);
    /**
     * Registered on the manager cache's light state in onFlashToggled and removed in
     * releaseCallbacks, so it is only live while the capture screen shows.
     */
    public final ConfigObserver lightObserver = new ConfigObserver(this, 0);

    /**
     * All its pending callbacks and messages are dropped in onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in onCreate with this activity as its callback; its frameCache.detecting flag is set
     * true on close, back, destroy and permission denial.
     */
    public DetectionWorker sessionController;

    public BaseOptions livenessConfig;

    /**
     * A null return leaves messageQueueSize out of the session request, and the same holds for the
     * other nullable getters below.
     */
    public abstract Integer getMessageQueueSize();

    public abstract Integer getMinBrightness();

    /**
     * Seconds; startNewSession multiplies by 1000 and truncates to whole milliseconds, so 1.5
     * becomes holdStillNormalTimeoutMs 1500 and 0.0005 becomes 0.
     */
    public abstract Float getHoldStillTimeoutSeconds();

    public abstract Float getNormalTimeoutSeconds();

    public abstract Float getMinHoldStillFraction();

    /**
     * Called with NEW_SESSION at the start of every startNewSession, before any request is built.
     */
    public abstract void setSessionState(CaptureEvent state);

    public abstract String getSessionKey();

    /**
     * Read at upload time and handed to the video upload task with the session key.
     */
    public abstract String getAccessToken();

    /**
     * In onFlashToggled a true result hides the light button when the camera's light mode is 1,
     * and a false result lets the cacheable option decide its visibility.
     */
    public abstract boolean isLightAvailable();

    /**
     * Passed to the VideoRecorder that startNewSession creates.
     */
    public abstract boolean isVideoMirrored();

    /**
     * Reports on when the screen light flag is set; otherwise it checks whether the preview
     * request currently asks for torch mode, and a null builder or unset mode counts as off.
     */
    public final boolean isFlashOn() {
        boolean flashOn = lightOn;

        if (!lightOn) {
            CaptureRequest.Builder builder = cameraFragment.previewRequestBuilder;

            if (builder != null) {
                Integer mode = builder.get(CaptureRequest.FLASH_MODE);
                if (mode != null && mode.equals(CaptureRequest.FLASH_MODE_TORCH)) {
                    flashOn = true;
                }
            }
        }
        return flashOn;
    }

    /**
     * Detaches the UI fragment's observer and the light-state observer; notifyClientAndFinish runs
     * it before the result is handed on.
     */
    public void releaseCallbacks() {
        uiFragment.removeObserver();
        FaceSdkManager.getInstance().getCache().getLightState()
                .removeObserver(lightObserver);
    }

    /**
     * Returns true once the core reply gives exactly two ovals and the overlay is laid out, even
     * when encoder setup then fails; returns false for a null body, a failed code, a bad body or
     * any other oval count, leaving the screen untouched.
     */
    public boolean startNewSession() {
        frameCounter2 = 0;
        setSessionState(CaptureEvent.NEW_SESSION);
        Logger2.debug("Called start new session");
        q_2 config = this.sessionConfig;
        int frameWidth = cameraFragment.previewSize.getWidth();
        int frameHeight = cameraFragment.previewSize.getHeight();
        int rotation = cameraFragment.sensorOrientation;
        Context applicationContext = getApplicationContext();
        // Screen brightness as a percentage, -1 when it cannot be read
        int brightness = -1;
        if (applicationContext != null) {
            int rawBrightness = Settings.System.getInt(applicationContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, -1);
            if (rawBrightness >= 0) {
                // Converts the 0 to 255 system setting to a percentage with truncation, so a raw
                // value of 128 gives 128 / 255 * 100 = 50.19, sent as 50.
                brightness = (int) (rawBrightness / 255.0 * 100.0);
            }
        }
        // Battery capacity as a percentage, read from BatteryManager.
        int batteryLevel = ((BatteryManager) getApplicationContext().getSystemService(Context.BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        float fov = cameraFragment.horizontalFov;
        float focalLength = cameraFragment.focalLength;
        Float normalTimeout = getNormalTimeoutSeconds();
        Integer minBrightness = getMinBrightness();
        Float minHoldStillFraction = getMinHoldStillFraction();
        Integer messageQueueSize = getMessageQueueSize();
        Float holdStillTimeout = getHoldStillTimeoutSeconds();

        // Normalize the rotation angle
        if (rotation == -270) {
            // -270 and 90 describe the same turn, as do 270 and -90, and -180 and 180; every other
            // value, such as 0 or 90, reaches the request unchanged.
            rotation = 90;
        } else if (rotation == 270) {
            rotation = -90;
        } else if (rotation == -180) {
            rotation = 180;
        }

        // Starts empty; when a session config exists its c string is parsed as the base, so its
        // keys survive unless overwritten below. A failed parse throws before the assignment, so
        // the empty object is what gets sent.
        JSONObject requestJson = new JSONObject();
        try {
            if (config != null) {
                requestJson = new JSONObject((String) config.c);
            }
            JSONObject settings = requestJson.optJSONObject("config");
            int scenario;
            // Scenario 1 marks a request whose base had no config object, so one is created here;
            // scenario 0 marks a base that already supplied one.
            if (settings == null) {
                settings = new JSONObject();
                requestJson.put("config", settings);
                scenario = 1;
            } else {
                scenario = 0;
            }
            settings.put("scenario", scenario);
            settings.put("frameWidth", frameWidth);
            settings.put("frameHeight", frameHeight);
            settings.put("fov", fov);
            settings.put("focalLength", focalLength);
            settings.put("numChannels", 3);
            settings.put("rotationAngle", rotation);
            settings.put("debugOutput", true);
            if (minBrightness != null) {
                settings.put("minBrightness", minBrightness);
            }
            if (minHoldStillFraction != null) {
                settings.put("minHoldStillFraction", minHoldStillFraction);
            }
            if (messageQueueSize != null) {
                settings.put("messageQueueSize", messageQueueSize);
            }
            if (holdStillTimeout != null) {
                settings.put("holdStillNormalTimeoutMs", (int) (holdStillTimeout.floatValue() * 1000.0F));
            }
            if (normalTimeout != null) {
                settings.put("normalTimeoutMs", (int) (normalTimeout.floatValue() * 1000.0F));
            }
            // A metadata object is created when absent so z3_2.j always receives a non-null object
            // along with the brightness, which is -1 when unreadable, and the battery level.
            JSONObject metadata = requestJson.optJSONObject("metadata");
            if (metadata == null) {
                metadata = new JSONObject();
                requestJson.put("metadata", metadata);
            }
            z3_2.j(brightness, batteryLevel, metadata);
        } catch (JSONException e) {
            Logger2.error();
        }

        String request = requestJson.toString();
        Logger2.debug("Start new session with: " + request);
        // The request string goes to s4_2.a.f and the returned CoreResponse is read at once; the
        // branches below cover a null body, a code that s4_2.a maps to 1, and any other code.
        CoreResponse response = s4_2.a.f(request, 2, null);
        Logger2.debug("Start new session result: " + response);
        Logger2.debug("Start new session core response: " + response);

        FaceOvalResult ovalResult = null;
        if (response.body == null) {
            Logger2.warn("Empty response body after start new session");
        } else if (s4_2.a(response.code) == 1) {
            String body = response.body;
            if (body != null && !body.isEmpty()) {
                try {
                    JSONObject responseJson = new JSONObject(body);
                    // Created only after the body parses as JSON, so an unparsable body leaves
                    // ovalResult null and the method returns false.
                    ovalResult = new FaceOvalResult(17);
                    JSONArray ovalsArray = responseJson.optJSONArray("ovals");
                    ArrayList ovals;
                    if (ovalsArray == null) {
                        Logger2.warn("empty ovals coordinates array object");
                        ovals = null;
                    } else {
                        ovals = new ArrayList<>();
                        // Entries that are not objects or lack a center object are skipped;
                        // missing axisX, axisY, x or y default to 0 through optInt.
                        for (int index = 0; index < ovalsArray.length(); index++) {
                            JSONObject ovalJson = ovalsArray.optJSONObject(index);
                            if (ovalJson != null) {
                                Point axes = new Point(ovalJson.optInt("axisX"), ovalJson.optInt("axisY"));
                                JSONObject centerJson = ovalJson.optJSONObject("center");
                                if (centerJson != null) {
                                    Point center = new Point(centerJson.optInt("x"), centerJson.optInt("y"));
                                    PointPair oval = new PointPair();
                                    oval.axes = axes;
                                    oval.center = center;
                                    ovals.add(oval);
                                }
                            }
                        }
                        // Only a warning: the list is kept whatever its size, but the layout code
                        // below requires exactly two entries.
                        if (ovals.size() != 2) {
                            Logger2.warn("Ovals areas size is incorrect");
                        }
                    }
                    ovalResult.ovals = ovals;
                    // Defaults to 0 when the reply has no numSectors; the value later sets the
                    // sector count of the animation and both overlay views.
                    ovalResult.numSectors = responseJson.optInt("numSectors");
                    responseJson.optInt("numSteps");
                    List receivedOvals = ovalResult.ovals;
                    if (receivedOvals == null || receivedOvals.size() != 2) {
                        Logger2.warn("Oval area didn't receive from Core");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger2.warn("Got failed result to start new session, code: " + response.code + ", response: "
                    + response.body);
        }

        if (ovalResult != null) {
            List ovals = ovalResult.ovals;
            // Index 0 is the oval whose rect becomes ovalRectF and index 1 the outer oval that
            // becomes frameRect and sizes the animation view.
            if (ovals != null && ovals.size() == 2) {
                // Scale factors between the preview frame and the on-screen preview view
                float scaleY = (float) (cameraFragment.previewView == null ? 0 : cameraFragment.previewViewHeight)
                        / cameraFragment.previewSize.getWidth();
                float scaleX = (float) (cameraFragment.previewView == null ? 0 : cameraFragment.previewViewWidth)
                        / cameraFragment.previewSize.getHeight();
                FaceAreaView faceAreaView = viewBindings.faceAreaView;
                List areaOvals = ovalResult.ovals;
                View previewView = cameraFragment.previewView;
                int viewWidth = previewView == null ? 0 : cameraFragment.previewViewWidth;
                int viewHeight = previewView == null ? 0 : cameraFragment.previewViewHeight;
                faceAreaView.ovalScaleX = scaleX;
                faceAreaView.ovalScaleY = scaleY;
                faceAreaView.previewWidth = viewWidth;
                faceAreaView.previewHeight = viewHeight;
                if (areaOvals != null && areaOvals.size() == 2) {
                    // Both rects use the same scales and view size, so the guide oval and the
                    // outer frame stay in the same coordinate space.
                    faceAreaView.ovalRectF = FaceAreaView.computeScaledRect(faceAreaView, (PointPair) areaOvals.get(0), scaleX, scaleY,
                            viewWidth, viewHeight);
                    faceAreaView.frameRect = FaceAreaView.computeScaledRect(faceAreaView, (PointPair) areaOvals.get(1), scaleX, scaleY,
                            viewWidth, viewHeight);
                } else {
                    Logger2.warn("Cannot init face area for empty oval area list");
                }
                viewBindings.faceAreaView.setStage(ProcessingStage.eFL_ProcessingStage_Normal);
                // The UI fragment gets the oval rect after the stage is set, so it can place its
                // own elements around the guide.
                uiFragment.onFaceAreaViewPositionUpdated(viewBindings.faceAreaView.getOvalRectF());

                List sizeOvals = ovalResult.ovals;
                if (sizeOvals != null && sizeOvals.size() == 2) {
                    PointPair outerOval = (PointPair) ovalResult.ovals.get(1);
                    int numSectors = ovalResult.numSectors;
                    ViewGroup.LayoutParams layoutParams = viewBindings.animationView.getLayoutParams();
                    Point axes = outerOval.axes;
                    // Axes are half-lengths, so they are doubled before scaling: an outer oval
                    // with axes (200, 260) at scale 1.5 gives a view 600 wide and 780 high.
                    layoutParams.height = (int) (axes.y * 2 * scaleY);
                    layoutParams.width = (int) (axes.x * 2 * scaleX);
                    viewBindings.animationView.setLayoutParams(layoutParams);
                    viewBindings.animationView.setNumSectors(numSectors);
                } else {
                    Logger2.warn("Cannot set oval size for empty oval area list");
                }

                List shiftOvals = ovalResult.ovals;
                if (shiftOvals != null && shiftOvals.size() == 2) {
                    RectF innerRect = FaceAreaView.computeScaledRect(viewBindings.faceAreaView,
                            (PointPair) ovalResult.ovals.get(0), scaleX, scaleY, viewWidth, viewHeight);
                    RectF outerRect = FaceAreaView.computeScaledRect(viewBindings.faceAreaView,
                            (PointPair) ovalResult.ovals.get(1), scaleX, scaleY, viewWidth, viewHeight);
                    float maxHeight = Math.max(innerRect.height(), outerRect.height());
                    // Half the height left over beyond the taller of the two rects, less a
                    // dimension resource; with a view height of 1920, a tallest rect of 1000 and a
                    // 100 dimension, shift is 920 / 2 - 100 = 360.
                    float shift = (viewBindings.faceAreaView.getHeight() - maxHeight) / 2.0F
                            - getResources().getDimension(R.dimen.facesdk_camera_constraint_layout_shift);
                    // The content layout moves up and the top layout down by the same floored
                    // amount, 360 in the example above.
                    viewBindings.contentLayout.setY(-(float) Math.floor(shift));
                    viewBindings.topLayout.setY((float) Math.floor(shift));
                } else {
                    Logger2.warn("Cannot shift camera layout for empty oval area list");
                }

                viewBindings.faceAreaView.targetSectorView.setNumSectors(ovalResult.numSectors);
                viewBindings.faceAreaView.setNumSectors(ovalResult.numSectors);
                // Passes the sensor orientation as a count of quarter turns, so 270 gives 3 and 90
                // gives 1.
                viewBindings.faceAreaView.setRotation(cameraFragment.sensorOrientation / 90);

                // Recording starts only while encodeFinished is true; sendResult clears it.
                if (!encodeFinished) {
                    Logger2.debug("Video encoder is not initialized");
                } else {
                    boolean mirrored = isVideoMirrored();
                    String path = new File(getFilesDir(), "FaceVideo").getPath();
                    VideoRecorder recorder = new VideoRecorder(this, path, mirrored);
                    videoEncoder = recorder;
                    this.frameTimestamp = 0L;
                    int width = cameraFragment.previewSize.getWidth();
                    int height = cameraFragment.previewSize.getHeight();
                    recorder.frameWidth = width;
                    recorder.frameHeight = height;
                    // Scaled video size, rounded up to an even number
                    int scaledWidth = width / recorder.getScaleDivisor();
                    // Adding dimension % 2 rounds an odd scaled size up by one, so a scaled 135
                    // becomes 136 while 640 stays 640.
                    recorder.videoWidth = width / recorder.getScaleDivisor() % 2 + scaledWidth;
                    int scaledHeight = height / recorder.getScaleDivisor();
                    recorder.videoHeight = height / recorder.getScaleDivisor() % 2 + scaledHeight;
                    int orientation = cameraFragment.sensorOrientation;
                    // When set, the encoder format below is created with width and height
                    // exchanged, so a 640x360 scaled frame is encoded 360 wide and 640 high.
                    videoEncoder.swapDimensions = (orientation == 90 || orientation == 270) && lastCameraId == 0;
                    Logger2.debug("Start encoding video");

                    int type = this.frameType;
                    q_2 currentConfig = this.sessionConfig;
                    // The session key comes from the session config's a field, and is null when
                    // there is no config.
                    String sessionKey = currentConfig != null ? (String) currentConfig.a : null;
                    VideoRecorder encoder = videoEncoder;
                    FrameCallback callback = new FrameCallback(type, this, sessionKey);
                    Logger2.debug("start encode video");
                    encoder.status = 0;
                    File outputDir = new File(encoder.outputDir);
                    if (!outputDir.exists()) {
                        // mkdir creates only the last directory level and its result is not
                        // checked; the muxer below fails if the directory is still missing.
                        outputDir.mkdir();
                    }
                    int state = encoder.status;
                    if (state != 2 && state != 3) {
                        encoder.pendingEncode = callback;
                        // Per-session counters and the start time are reset before the codec
                        // exists, so the feeder and encode threads begin from zero.
                        encoder.startTime = System.currentTimeMillis();
                        encoder.started = true;
                        encoder.frameIndex = 0;
                        encoder.encodedCount = 0;
                        try {
                            encoder.bufferInfo = new MediaCodec.BufferInfo();
                            MediaCodecInfo codecInfo = encoder.encoderInfo;
                            // Uses the codec the recorder selected when it has one, or else the
                            // platform's default AVC encoder.
                            encoder.codec = codecInfo != null ? MediaCodec.createByCodecName(codecInfo.getName())
                                    : MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                            MediaFormat format;
                            if (encoder.swapDimensions) {
                                format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, encoder.videoHeight,
                                        encoder.videoWidth);
                            } else {
                                format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, encoder.videoWidth,
                                        encoder.videoHeight);
                            }
                            // 3.6 Mbit/s at 30 frames per second with a key frame every 5 seconds,
                            // in the recorder's chosen color format.
                            format.setInteger(MediaFormat.KEY_BIT_RATE, 3600000);
                            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
                            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, encoder.colorFormat);
                            encoder.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                            encoder.codec.start();
                            encoder.muxer = new MediaMuxer(encoder.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        } catch (Exception e) {
                            new RuntimeException("MediaMuxer creation failed", e);
                            Logger2.error();
                            encoder.frameIndex = 4;
                            return true;
                        }
                        // Status 1 is set only after the codec is running and the muxer exists,
                        // just before the encode thread and the frame feeder thread start.
                        encoder.status = 1;
                        (encoder.thread = new Thread(encoder.encodeRunnable)).setName("EncodeThread");
                        encoder.thread.start();
                        new Thread(new FrameFeeder(encoder)).start();
                    }
                }
                return true;
            }
        }
        // Reached when the reply gave no usable oval pair.
        return false;
    }

    @Override
    public void sendResult(byte[] data, String message, String details) {
        Logger2.debug("Face detection completed");

        viewBindings.faceAreaView.hideGuide();
        viewBindings.animationView.release();
        viewBindings.faceAreaView.setFaceHoldStill(false);
        faceDetectionDone = true;

        sessionController.pauseDetection();
        encodeFinished = false;

        viewBindings.progressFrame.setVisibility(View.INVISIBLE);
        viewBindings.contentFrame.setVisibility(View.INVISIBLE);
        viewBindings.buttonFrame.setVisibility(View.VISIBLE);

        finishVideoEncode();
    }

    @Override
    public void sendSector(int step, byte[] bMessage) {
        Logger2.debug("Processing state changed");
        viewBindings.faceAreaView.setFaceHoldStill(false);
        sectorIndex = step;
        viewBindings.faceAreaView.setTargetSector(step);
    }

    @Override
    public void onFlashToggled(boolean granted) {
        if (!granted) {
            // The client is told why, and the screen, finished, sets nothing more up.
            ErrorResponse error = new ErrorResponse(CaptureStatus.CAMERA_NO_PERMISSION, 1);
            FaceCaptureResponse response = new FaceCaptureResponse();
            response.result = new CaptureResult();
            response.result.error = new CaptureException(error.status);
            notifyClientAndFinish(response);
            sessionController.frameCache.detecting = true;
            uiFragment.setNotificationStatusText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.noCameraPermission_title_unavailable));
            return;
        }
        // The light button is gone when the light mode is 0 and the camera has no flash; mode 1
        // first switches the light on through the UI fragment.
        if (cameraFragment.lightMode != 0 || cameraFragment.flashAvailable) {
            if (cameraFragment.lightMode == 1) {
                uiFragment.onLightButtonClicked(true);
                if (isLightAvailable())
                    uiFragment.setLightVisibility(View.INVISIBLE);
            }
            if (!isLightAvailable())
                uiFragment.setLightVisibility(livenessConfig.cacheable ? View.VISIBLE : View.INVISIBLE);
        } else {
            uiFragment.setLightVisibility(View.GONE);
        }
        // The close button's visibility follows the configuration's retained flag.
        uiFragment.setCloseButtonVisibility(livenessConfig.retained ? View.VISIBLE : View.INVISIBLE);
        // Observing with this activity as lifecycle owner ties the light-state observer to this
        // screen; releaseCallbacks removes it.
        FaceSdkManager.getInstance().getCache().getLightState()
                .observe(this, lightObserver);
    }

    @Override
    public void onCloseRequested() {
        Logger2.debug("Called click on close button in parent activity");
        frameCounter = 1;

        if (sessionController != null) {
            sessionController.frameCache.detecting = true;
        }

        finishVideoEncode();
    }

    @Override
    public void onBackPressed() {
        FaceSdkManager.getInstance().detecting = false;

        Intent finishActivity = new Intent("finishActivity");
        finishActivity.setPackage(getPackageName());
        sendBroadcast(finishActivity);

        if (sessionController != null) {
            sessionController.frameCache.detecting = true;
        }
        frameCounter = 1;
        finishVideoEncode();
    }

    @Override
    public void onCreate(Bundle data) {
        Logger2.debug("onCreate in parent activity");
        super.onCreate(data);

        // Bind the capture layout, failing on the first missing view
        View root = getLayoutInflater().inflate(R.layout.facesdk_activity_face_capture, null, false);
        // requireView throws a NullPointerException naming the missing resource; views bound
        // without keeping the result are only checked for presence.
        AnimationSurfaceView animationSurface = (AnimationSurfaceView) requireView(root, R.id.animationSurface);
        ConstraintLayout cameraConstraintLayout = (ConstraintLayout) requireView(root, R.id.cameraConstraintLayout);
        FrameLayout cameraFrameLayout = (FrameLayout) requireView(root, R.id.cameraFrameLayout);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        LinearLayout copyrightLayout = (LinearLayout) requireView(root, R.id.copyrightLayout);
        requireView(root, R.id.debugInfoTxt);
        FaceAreaView faceAreaView = (FaceAreaView) requireView(root, R.id.faceOverlayLayout);
        View startLayout = requireView(root, R.id.startLayout);
        ImageView accessoriesImageView = (ImageView) requireView(startLayout, R.id.accessoriesImageView);
        TextView accessoriesTextView = (TextView) requireView(startLayout, R.id.accessoriesTextView);
        ImageView cameraLevelImageView = (ImageView) requireView(startLayout, R.id.cameraLevelImageView);
        TextView cameraLevelTextView = (TextView) requireView(startLayout, R.id.cameraLevelTextView);
        requireView(startLayout, R.id.endGuideline);
        ImageButton exitBtn = (ImageButton) requireView(startLayout, R.id.exitBtn);
        requireView(startLayout, R.id.firstLineLayout);
        TextView getReadyTextView = (TextView) requireView(startLayout, R.id.getReadyTextView);
        TextView headerTextView = (TextView) requireView(startLayout, R.id.headerTextView);
        ImageView illuminationImageView = (ImageView) requireView(startLayout, R.id.illuminationImageView);
        TextView illuminationTextView = (TextView) requireView(startLayout, R.id.illuminationTextView);
        requireView(startLayout, R.id.mainLayout);
        requireView(startLayout, R.id.secondLineLayout);
        Button startBtn = (Button) requireView(startLayout, R.id.startBtn);
        requireView(startLayout, R.id.startGuideline);
        requireView(startLayout, R.id.thirdLineLayout);
        StartLayoutBinding startBinding = new StartLayoutBinding((ConstraintLayout) startLayout,
                accessoriesImageView, accessoriesTextView, cameraLevelImageView, cameraLevelTextView, exitBtn,
                getReadyTextView, headerTextView, illuminationImageView, illuminationTextView, startBtn);
        FrameLayout uiCustomLayout = (FrameLayout) requireView(root, R.id.uiCustomLayout);
        ConstraintLayout uiCustomizationBackLayout = (ConstraintLayout) requireView(root, R.id.uiCustomizationBackLayout);
        ConstraintLayout uiCustomizationLayout = (ConstraintLayout) requireView(root, R.id.uiCustomizationLayout);
        FrameLayout uiFrameLayout = (FrameLayout) requireView(root, R.id.uiFrameLayout);
        View unavailableLayout = requireView(root, R.id.unavailableLayout);
        ImageButton unavailableExitBtn = (ImageButton) requireView(unavailableLayout, R.id.exitBtn);
        TextView unavailableDetails = (TextView) requireView(unavailableLayout, R.id.unavailableDetails);
        TextView unavailableTitle = (TextView) requireView(unavailableLayout, R.id.unavailableTitle);
        UnavailableLayoutBinding unavailableBinding = new UnavailableLayoutBinding((ConstraintLayout) unavailableLayout,
                unavailableExitBtn, unavailableDetails, unavailableTitle);
        // The root layout is passed twice, once as the binding root and once for its rootLayout
        // view.
        viewBindings = new CaptureScreenBinding(rootLayout, animationSurface, cameraConstraintLayout,
                cameraFrameLayout, rootLayout, copyrightLayout, faceAreaView, startBinding, uiCustomLayout,
                uiCustomizationBackLayout, uiCustomizationLayout, uiFrameLayout, unavailableBinding);
        result = new HashMap();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            j1_2.j(getWindow().getDecorView().getRootView());

        // Portrait is locked before content is set, which the width and height crossing in
        // startNewSession relies on.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(viewBindings.rootLayout);

        Intent intent = getIntent();
        if (intent != null) {
            // The configuration's code becomes the camera id, and a false flagged hides the info
            // layout; with no configuration the id stays -1.
            livenessConfig = intent.getParcelableExtra("configuration");
            if (livenessConfig != null) {
                cameraId = livenessConfig.code;
                if (!livenessConfig.flagged) {
                    viewBindings.infoLayout.setVisibility(View.GONE);
                }
            }
            // Both extras default to true when absent; permission is checked before camera
            // availability, and either failure shows the unavailable panel and returns before any
            // fragment or worker is created.
            boolean isPermissionGranted = intent.getBooleanExtra("PermissionGranted", true);
            if (!isPermissionGranted) {
                showCameraUnavailable(2);
                return;
            }
            boolean availableCamera = intent.getBooleanExtra("AnyCameraAvailable", true);
            if (!availableCamera) {
                showCameraUnavailable(1);
                return;
            }
        }

        cameraCount = android.hardware.Camera.getNumberOfCameras();

        // With no configured id, the first front-facing camera reported by the Camera API is used;
        // if none exists the id stays -1.
        if (cameraId == -1) {
            for (int i = 0; i < cameraCount; i++) {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(i, info);
                if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
        }

        viewBindings.faceAreaView.setBackgroundOverlayTransparent(false);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Fragments are first looked up by tag so a recreated activity reuses those the
        // FragmentManager restored instead of adding duplicates.
        cameraFragment = (Camera2Fragment) fragmentManager.findFragmentByTag("cameraFragmentTag");
        uiFragment = (FaceUiFragment) fragmentManager.findFragmentByTag("uiTag");

        if (cameraFragment == null) {
            cameraFragment = new Camera2Fragment();
            z3_2.h = String.valueOf(cameraId);
            Bundle arg = new Bundle();
            arg.putInt("cameraID", cameraId);
            cameraFragment.setArguments(arg);

            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            // Added under the same tag that the lookup above uses.
            transaction.h(R.id.cameraFrameLayout, cameraFragment, "cameraFragmentTag", 1);
            transaction.k(false);
        }

        if (uiFragment == null) {
            // The configured class must have a public no-argument constructor; any reflection
            // failure is logged and the default UI fragment is used instead.
            Class fragment = this.livenessConfig.target;
            if (fragment != null) {
                try {
                    Constructor constructor = fragment.getConstructor();
                    uiFragment = (FaceUiFragment) constructor.newInstance();
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    Logger2.error();
                }
            }
            if (uiFragment == null) {
                uiFragment = new com.ralnevio.facesdk.fragment.DefaultFaceUiFragment();
            }
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.h(R.id.uiFrameLayout, uiFragment, "uiTag", 1);
            transaction.k(false);
        }

        // Built on every create, after the fragments, with this activity as its detection
        // callback.
        sessionController = new DetectionWorker(this.getApplicationContext(), this);
        lastCameraId = 0;

        // Requests a 1280x720 preview; startNewSession later reads the size the fragment actually
        // chose.
        cameraFragment.targetWidth = 1280;
        cameraFragment.targetHeight = 720;
        cameraFragment.sizeMode = 3;

        // When hostRef is set, its referent supplies the localization callbacks used for every
        // string below and in showCameraUnavailable.
        if (FaceSdkManager.getInstance().hostRef != null) {
            localizationCallbacks = (LocalizationCallbacks) FaceSdkManager.getInstance().hostRef.get();
        }

        viewBindings.overlayHolder.headerTextView.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenessGuide_head));
        viewBindings.overlayHolder.getReadyTextView.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenssStart_promptText_getReady));
        viewBindings.overlayHolder.illuminationTextView.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenssStart_promptText_illumination));
        viewBindings.overlayHolder.accessoriesTextView.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenssStart_promptText_noAccessories));
        viewBindings.overlayHolder.cameraLevelTextView.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenssStart_promptText_cameraLevel));
        viewBindings.overlayHolder.startBtn.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.livenessGuide_button));
        viewBindings.animationView.setZOrderOnTop(true);

        String sUrl = FaceSdkManager.getInstance().serviceUrl;
        // The intent's serviceUrl extra, when present, replaces the manager's value. A null result
        // then falls back to the default setting.
        if (intent != null && intent.hasExtra("serviceUrl")) {
            sUrl = intent.getStringExtra("serviceUrl");
        }
        if (sUrl == null) {
            sUrl = FaceSdkManager.defaultServiceUrl;
        }

        // The uploader gets its own q_2 holding the resolved URL, fresh request options and the
        // manager's activity and result referents when they are set; this object is separate from
        // sessionConfig.
        q_2 sessionData = new q_2();
        sessionData.a = sUrl;
        sessionData.d = new RequestOptions();
        if (FaceSdkManager.getInstance().activityRef != null) {
            sessionData.b = FaceSdkManager.getInstance().activityRef.get();
        }
        if (FaceSdkManager.getInstance().resultRef != null) {
            sessionData.c = FaceSdkManager.getInstance().resultRef.get();
        }
        uploader = new CaptureRequest2(sessionData);

        // When the cache exposes config data, it is observed for this activity's lifetime with a
        // ConfigObserver in mode 1.
        MutableLiveData config = FaceSdkManager.getInstance().getCache().configData;
        if (config != null)
            config.observe(this, new ConfigObserver(this, 1));
    }

    private static View requireView(View parent, int id) {
        // Searches the given parent, so the start and unavailable panels can reuse ids such as
        // exitBtn without clashing.
        View child = ViewFinder.findChildViewById(parent, id);
        if (child == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onDestroy() {
        releaseLocalization();
        mainHandler.removeCallbacksAndMessages(null);

        if (sessionController != null) {
            sessionController.frameCache.detecting = true;
        }
    }

    @Override
    public void onPause() {
        Logger2.debug("onPause in base activity");
        unregisterFinishReceiver();
        viewBindings.animationView.release();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = savedBrightness;
        getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        Logger2.debug("onResume in base activity");
        // finish() sets this flag. An activity already finishing is finished again and does not
        // register its receiver, whose registration would otherwise call the parent's onResume.
        if (finishRequested) {
            super.onResume();
            finish();
            return;
        }

        // The brightness is captured after the receiver is registered and before the screen light
        // can change it, so onPause restores the value the user had.
        registerFinishReceiver();
        Logger2.debug("screen brightness");
        savedBrightness = getWindow().getAttributes().screenBrightness;
    }

    /**
     * Fills the unavailable panel with localized title and details, shows it and wires its exit
     * button; the error code does not change the text shown.
     */
    public void showCameraUnavailable(int errorCode) {
        viewBindings.stateHolder.unavailableTitle.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.noCameraPermission_title_unavailable));
        viewBindings.stateHolder.unavailableDetails.setText(FaceSdkManager.getInstance().getLocalizedString(this, localizationCallbacks, R.string.statusCameraUnavailableSubtitle));
        viewBindings.stateHolder.rootLayout.setVisibility(View.VISIBLE);
        viewBindings.stateHolder.exitBtn.setOnClickListener(new MultiActionClickListener2(this, 12));
    }

    /**
     * Returns silently when the file is missing; otherwise the segment index, stopped flag,
     * session key and token are read now and handed to a task on a new single-thread executor.
     */
    public final void uploadLivenessVideo(int frameType, String livenessVideoPath) {
        Logger2.debug("Send liveness video");
        File livenessFile = new File(livenessVideoPath);
        if (!livenessFile.exists()) {
            return;
        }
        String sessionKey = (sessionConfig != null ? (String) sessionConfig.a : null);
        String accessToken = this.getAccessToken();
        int flagState = videoEncoder.segmentIndex;
        boolean stopped = videoEncoder.stopped;
        Logger2.debug("Start uploading liveness video with flag state: " + flagState);
        ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
        uploadExecutor.execute(new VideoUploadTask(uploader, livenessFile, flagState, stopped,
                sessionKey, accessToken, frameType));
        // shutdown lets the queued upload run to completion and then lets the executor's thread
        // end, since nothing else is submitted.
        uploadExecutor.shutdown();
    }

    /**
     * Observers are removed before the callback runs; the callback is then cleared, so a second
     * call delivers nothing, and the activity finishes.
     */
    public final void notifyClientAndFinish(FaceCaptureResponse response) {
        Logger2.debug("Notify client and finish activity");
        releaseCallbacks();

        final FaceSdkState sdk = FaceSdkManager.getInstance();
        if (sdk.faceCallback != null) {
            sdk.faceCallback.onResult(response);
        }
        sdk.faceCallback = null;
        sdk.detecting = false;
        finish();
    }

    public boolean finishRequested = false;

    @Override
    public final void finish() {
        super.finish();
        finishRequested = true;
    }

    /**
     * With a flash available and a light mode other than 1 the torch is switched; otherwise the
     * screen acts as the light, lightOn records the state, and the bottom layout takes the
     * overlay's colour so both match.
     */
    public final void setLightState(boolean state) {
        if (cameraFragment.flashAvailable && cameraFragment.lightMode != 1) {
            cameraFragment.setFlashEnabled(state);
        } else {
            lightOn = state;
            uiFragment.setScreenBrightness(savedBrightness);
            viewBindings.faceAreaView.setLightState(state);
            viewBindings.bottomLayout.setBackgroundColor(viewBindings.faceAreaView.getOverlayColor());
        }
    }
}
