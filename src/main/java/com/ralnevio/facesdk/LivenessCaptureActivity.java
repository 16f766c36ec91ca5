/*
 * Runs a face liveness capture screen on top of the base capture activity. onCreate builds the
 * ResultCallback used for uploads, records app, camera, user and optional location details in
 * DeviceInfo, wires the overlay start and exit buttons and installs the result fragment. Once a
 * session config arrives through handleStartResult, or through onFlashToggled when the config is
 * already stored, the detector is reset and the session started. sendSector then advances stages,
 * and sendResult or uploadFrame hand the captured image to the callback for upload. notifyResults,
 * cancelProcess and onBackPressed deliver a LivenessResponse to the manager's livenessCallback,
 * and the first two also clear the manager's state and finish, while the flags isResumed,
 * isLivenessRunning and encodeFinished decide what pause, timeout and cancel must stop.
 */
package com.ralnevio.facesdk;

import app.capture.ObserverWrapper;
import app.capture.SolicitudRequestTask;
import androidx.core.content.ContextCompat;
import dispatch.DispatchRunnable;
import app.emoji.Logger2;
import app.host.HostActivity;
import app.liveness.AbortTask;
import app.liveness.DetectionWorker;
import app.liveness.ProcessingStage;
import app.network.NetworkFactory;
import app.service.ResultCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrero.midni.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.DeviceInfo;
import com.google.firebase.messaging.FrameCache;
import com.ralnevio.facesdk.fragment.CameraUiListener;
import com.ralnevio.facesdk.fragment.FaceResultFragment;
import com.ralnevio.facesdk.fragment.LivenessProcessingFragment;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import callback.ObserverCallback;
import face.error.CaptureException;
import face.liveness.ActivityHolder;
import face.liveness.FaceSdkManager;
import face.liveness.FaceSdkState;
import face.liveness.LivenessCaptureActivity2;
import face.liveness.LivenessClickListener;
import face.liveness.LivenessRunnable;
import face.liveness.NoOpClickListener;
import face.capture.CaptureStatus;
import enums.CaptureEvent;
import face.model.LivenessStatus;
import face.model.StepType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcel.options.FilterOptions;

public final class LivenessCaptureActivity extends LivenessCaptureActivity2 implements SensorEventListener, CameraUiListener {
    public static final int DEFAULT_STAGE = 0;
    /**
     * Token from the latest sendSector call; resetDefaults clears it before each session.
     */
    public byte[] stageData;
    /**
     * Assigned in onCreate only after the permission and camera checks pass; onResume and onPause
     * skip all sensor work while it is null.
     */
    public SensorManager sensorManager;
    /**
     * Latest raw readings copied by onSensorChanged, combined into orientationAngles (azimuth,
     * pitch, roll in radians) that getSessionKey reads; all zero until the first sensor event.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magneticValues = new float[3];
    public final float[] orientationAngles = new float[3];
    /**
     * Set by onFlashToggled and cleared by onPause; handleStartResult starts detection only while
     * it is true, otherwise onFlashToggled starts it later from the stored sessionConfig.
     */
    public boolean isResumed;
    public FaceResultFragment faceFragment;
    /**
     * A response prepared ahead of time, set when the camera is unavailable; cancelProcess and
     * onBackPressed deliver it instead of reporting a plain cancellation.
     */
    public LivenessResponse pendingResponse;
    public boolean isProcessing;
    /**
     * Marks an active run; stopLivenessOnTimeout and onPause do their stop work only while it is
     * true.
     */
    public boolean isLivenessRunning;
    public ResultCallback livenessService;
    /** The delayed step that resumes detection after a stage change; stopping cancels it. */
    public final LivenessRunnable nextStageStep = new LivenessRunnable(this, 3);

    @Override
    public final void sendResult(byte[] image, String metadata, String endpoint) {
        super.sendResult(image, metadata, endpoint);
        Logger2.log("face detection complete");
        uiFragment.clearNotificationStatus();
        LivenessCaptureActivity.notifyClient(CaptureEvent.PROCESSING);
        faceFragment.showProcessing();
        isProcessing = true;

        ResultCallback callback = livenessService;
        // The host activity is re-read on each upload, so a host replaced in the manager since
        // onCreate is picked up here.
        Reference<HostActivity> activityRef = FaceSdkManager.getInstance().activityRef;
        if (activityRef != null) {
            callback.hostActivity = activityRef.get();
        }
        Reference<ActivityHolder> holderRef = new WeakReference<>(new ActivityHolder(this));
        callback.currentHolder = holderRef.get();
        callback.upload(getApplicationContext(), metadata, image, endpoint, (String) sessionConfig.sessionId, (String) sessionConfig.accessToken);
    }

    @Override
    public final void onPaused() {
        LivenessResponse response = new LivenessResponse();
        response.details = new CaptureException(CaptureStatus.PROCESSING_FRAME_FAILED);
        notifyResults(response);
    }

    public static void notifyClient(CaptureEvent state) {
        // Only logs the event; the manager instance is fetched but not used.
        Logger2.log("NotifyClient " + state);
        FaceSdkManager.getInstance();
    }

    /**
     * Handles the reply to the session-start request: an error in the reply ends the screen
     * through notifyResults, otherwise the reply becomes sessionConfig and detection starts at
     * once only if the activity is resumed.
     */
    public static void handleStartResult(LivenessCaptureActivity activity, FrameCache response) {
        CaptureException error = (CaptureException) response.error;
        LivenessResponse result;
        if (error != null) {
            result = new LivenessResponse();
            result.details = error;
            activity.notifyResults(result);
            return;
        }
        // Stored before the isResumed check, so onFlashToggled can start the session later from
        // the same config.
        activity.sessionConfig = response;
        if (!activity.isResumed) {
            return;
        }
        activity.resetDefaults();
        // A static method cannot call super, so the base startNewSession is reached through
        // startBaseSession rather than through this class's override.
        if (!activity.startBaseSession()) {
            result = new LivenessResponse();
            result.details = new CaptureException(CaptureStatus.SESSION_START_FAILED);
            // On a failed start the observers are released, the response goes to the manager's
            // callback, and the manager's callback, detecting flag and click listener are cleared
            // before finishing.
            activity.releaseCallbacks();
            FaceSdkState sdkState = FaceSdkManager.getInstance();
            ObserverCallback completion = sdkState.livenessCallback;
            if (completion != null) {
                completion.onResult(result);
            }
            sdkState.livenessCallback = null;
            sdkState.detecting = false;
            sdkState.clickListener = null;
            activity.finish();
            return;
        }
        activity.faceDetectionDone = false;
        // isLivenessRunning is the flag stopLivenessOnTimeout and onPause check before stopping
        // anything.
        activity.isLivenessRunning = true;
        activity.uiFragment.setNotificationStatusText(FaceSdkManager.getInstance().getLocalizedString(activity.getApplicationContext(), activity.localizationCallbacks, R.string.hint_fit2));
    }

    @Override
    public final boolean startNewSession() {
        throw null;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return null;
    }

    @Override
    public final Integer getMinBrightness() {
        return null;
    }

    @Override
    public final Float getNormalTimeoutSeconds() {
        return null;
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return null;
    }

    @Override
    public final Float getHoldStillTimeoutSeconds() {
        return null;
    }

    @Override
    public final boolean isVideoMirrored() {
        return false;
    }

    @Override
    public final boolean isLightAvailable() {
        return true;
    }

    /**
     * Returns early on the camera-unavailable path; otherwise removes the result fragment's
     * observer after the base release.
     */
    @Override
    public final void releaseCallbacks() {
        // The camera-unavailable screen added no fragments.
        if (uiFragment == null) {
            return;
        }
        super.releaseCallbacks();
        faceFragment.removeObserver();
    }

    /**
     * Prepares a fresh run: encodeFinished true makes cancelProcess and onPause abort the detector
     * rather than pause it, the worker goes back to the Normal stage and sector 0, and leftover
     * pendingResponse and stageData from an earlier run are dropped.
     */
    public final void resetDefaults() {
        Logger2.log("Set up default values");
        encodeFinished = true;
        DetectionWorker worker = sessionController;
        Logger2.log("Reset face detection module");
        Logger2.log("Public reset face detector module");
        worker.resetDetector();
        worker.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        worker.targetSector = 0;
        pendingResponse = null;
        stageData = null;
    }

    /**
     * Does nothing unless a run is active; otherwise stops the animation and any pending
     * next-stage step, then reports PROCESSING_TIMEOUT off the main thread with
     * LivenessRunnable(this, 0) as the follow-up.
     */
    public final void stopLivenessOnTimeout() {
        if (!isLivenessRunning) {
            return;
        }
        Logger2.log("Stop liveness");
        viewBindings.animationView.release();
        mainHandler.removeCallbacks(nextStageStep);
        CaptureStatus errorCode = CaptureStatus.PROCESSING_TIMEOUT;
        LivenessRunnable next = new LivenessRunnable(this, 0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SolicitudRequestTask(this, errorCode, next, 20));
        // shutdown lets the already submitted task run to completion and then lets the executor's
        // single thread end; each call creates its own executor.
        executor.shutdown();
    }

    @Override
    public final void uploadImage(String endpoint, byte[] image) {
        Logger2.log("Abort operation called");
        viewBindings.animationView.release();
        mainHandler.removeCallbacks(nextStageStep);
        // With a null image or endpoint, nothing is uploaded; the animation and the next-stage step are still
        // stopped.
        if (image != null && endpoint != null) {
            String sessionId = (String) sessionConfig.sessionId;
            // The first upload for a session only records its id in result. A later upload
            // under the same id also sends the recorded video, tagged with the current attempt
            // count.
            String recording = (String) result.get(sessionId);
            if (recording != null) {
                // frameType is the attempt counter that canRetry increments, so the video upload
                // carries the number of attempts made so far.
                uploadLivenessVideo(frameType, recording);
            } else {
                result.put(sessionId, sessionId);
            }

            ResultCallback callback = livenessService;
            Reference<HostActivity> activityRef = FaceSdkManager.getInstance().activityRef;
            if (activityRef != null) {
                callback.hostActivity = activityRef.get();
            }
            callback.upload(getApplicationContext(), null, image, endpoint, (String) sessionConfig.sessionId, (String) sessionConfig.accessToken);
            return;
        }
        Logger2.logError("Request body or public key is null");
    }

    /**
     * Ends the run with response unless finish was already requested. A pass shows the verified
     * state and hands off after one second through a DispatchRunnable when the config's steps lack
     * SUCCESS_STEP; any other outcome, including a pass with SUCCESS_STEP configured, releases
     * observers, delivers the response, clears the manager's state and finishes.
     */
    public final void notifyResults(LivenessResponse response) {
        if (finishRequested) {
            Logger2.log("Notify with results to already finished activity");
            return;
        }
        Logger2.log("Notify with results, liveness: " + response.status + ", error: " + (response.details == null ? "no error" : response.details.reason));
        if (response.status == LivenessStatus.PASSED && !Arrays.asList(((FilterOptions) livenessConfig).ranges).contains(StepType.SUCCESS_STEP)) {
            faceFragment.showVerified();
            notifyClient(CaptureEvent.SUCCESS);
            // new Handler() binds to the calling thread's looper, so this branch must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new DispatchRunnable(3, this, response), 1000L);
        } else {
            releaseCallbacks();
            FaceSdkState sdkState = FaceSdkManager.getInstance();
            ObserverCallback completion = sdkState.livenessCallback;
            if (completion != null) {
                completion.onResult(response);
            }
            sdkState.livenessCallback = null;
            sdkState.detecting = false;
            sdkState.clickListener = null;
            finish();
        }
    }

    /**
     * Ends the run after a user cancel: a prepared pendingResponse is delivered through
     * notifyResults, otherwise CANCELLED is reported off the main thread with
     * LivenessRunnable(this, 2) as the follow-up. Separately, the detector is aborted on a
     * background thread while encodeFinished is still true.
     */
    public final void cancelProcess() {
        Logger2.log("Cancel process");
        isProcessing = false;
        isLivenessRunning = false;
        LivenessResponse response = pendingResponse;
        if (response != null) {
            notifyResults(response);
        } else {
            CaptureStatus errorCode = CaptureStatus.CANCELLED;
            LivenessRunnable next = new LivenessRunnable(this, 2);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SolicitudRequestTask(this, errorCode, next, 20));
            executor.shutdown();
        }
        if (encodeFinished) {
            DetectionWorker worker = sessionController;
            Logger2.log("Called abort process");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AbortTask(worker, 0));
            executor.shutdown();
        }
    }

    /**
     * Counts an attempt and says whether another is allowed. frameType is incremented first and
     * compared with the config's mode, where 0 or less means unlimited; with mode 3 and frameType
     * 2, frameType becomes 3 and true is returned, and the next call makes it 4 and returns false.
     */
    public final boolean canRetry() {
        boolean result = true;
        int attempt = frameType;
        frameType = attempt + 1;
        int maxAttempts = ((FilterOptions) livenessConfig).mode;
        if (maxAttempts > 0 && frameType > maxAttempts) {
            result = false;
        }
        Logger2.log("Do user has ability to retry: " + result);
        return result;
    }

    @Override
    public final void onCloseRequested() {
        Logger2.log("Click on close button in liveness activity");
        cancelProcess();
        super.onCloseRequested();
    }

    public final void onCancelClicked() {
        Logger2.log("Click on cancel button in liveness activity");
        cancelProcess();
        super.onCloseRequested();
    }

    @Override
    public final void uploadFrame(String endpoint, byte[] image) {
        faceDetectionDone = true;
        sessionController.pauseDetection();
        encodeFinished = false;
        finishVideoEncode();
        Logger2.log("timeout from Core");
        // frameCounter is set to 2 on this path and to 3 in onPause, so the two stop paths leave
        // different values behind.
        frameCounter = 2;
        stopLivenessOnTimeout();
        uploadImage(endpoint, image);
    }

    @Override
    public final void onFlashToggled(boolean flashEnabled) {
        super.onFlashToggled(flashEnabled);
        isResumed = true;
        // Hides the camera swap button once capture resumes.
        uiFragment.setCameraSwapButtonVisibility(View.INVISIBLE);
        if (sessionConfig != null) {
            resetDefaults();
            // A failed start ends the screen with SESSION_START_FAILED in the same steps as
            // handleStartResult.
            if (!super.startNewSession()) {
                CaptureException exception = new CaptureException(CaptureStatus.SESSION_START_FAILED);
                LivenessResponse response = new LivenessResponse();
                response.details = exception;
                releaseCallbacks();
                FaceSdkState sdkState = FaceSdkManager.getInstance();
                ObserverCallback completion = sdkState.livenessCallback;
                if (completion != null) {
                    completion.onResult(response);
                }
                sdkState.livenessCallback = null;
                sdkState.detecting = false;
                sdkState.clickListener = null;
                finish();
                return;
            }
            faceDetectionDone = false;
            isLivenessRunning = true;
            uiFragment.setNotificationStatusText(FaceSdkManager.getInstance().getLocalizedString(getApplicationContext(), localizationCallbacks, R.string.hint_fit2));
        }
    }

    @Override
    public final void sendSector(int i, byte[] livenessToken) {
        super.sendSector(i, livenessToken);
        Logger2.log("Moved to new stage");
        notifyClient(CaptureEvent.NEXT_STAGE);
        stageData = livenessToken;
        viewBindings.faceAreaView.setStage(ProcessingStage.eFL_ProcessingStage_Near);
        uiFragment.clearNotificationStatus();
        uiFragment.setCameraSwapButtonEnable(false);
        faceDetectionDone = true;
        mainHandler.postDelayed(nextStageStep, 1000L);
    }

    @Override
    public final void showCameraUnavailable(int requestCode) {
        super.showCameraUnavailable(requestCode);
        CaptureException exception = new CaptureException(requestCode == 1 ? CaptureStatus.CAMERA_NOT_AVAILABLE : CaptureStatus.CAMERA_NO_PERMISSION);
        LivenessResponse response = new LivenessResponse();
        response.details = exception;
        pendingResponse = response;
    }

    @Override
    public final void setSessionState(CaptureEvent captureEvent) {
        LivenessCaptureActivity.notifyClient(captureEvent);
    }

    @Override
    public final String getSessionKey() {
        float[] angles = orientationAngles;
        if (angles == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("yaw", Math.toDegrees(angles[0]));
            json.put("pitch", -Math.toDegrees(angles[1]));
            json.put("roll", Math.toDegrees(angles[2]));
            return json.toString();
        } catch (JSONException exception) {
            Logger2.logException();
            return null;
        }
    }

    @Override
    public final String getAccessToken() {
        String label = ((FilterOptions) livenessConfig).label;
        return label == null && sessionConfig == null ? null : ((FilterOptions) livenessConfig).label != null ? ((FilterOptions) livenessConfig).label : (String) this.sessionConfig.accessToken;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String serviceUrl = FaceSdkManager.getInstance().serviceUrl;
        // When an intent is present, its extra, if any, replaces the manager's url, and a null url
        // falls through to the default below.
        if (intent != null) {
            if (intent.hasExtra("serviceUrl")) {
                serviceUrl = intent.getStringExtra("serviceUrl");
            }
            // Both extras default to true, so only an explicit false stops setup here;
            // sensorManager, livenessService and faceFragment then stay null, which onResume,
            // onPause and onDestroy check for.
            if (!intent.getBooleanExtra("PermissionGranted", true) || !intent.getBooleanExtra("AnyCameraAvailable", true)) {
                return;
            }
        }
        if (serviceUrl == null) {
            serviceUrl = FaceSdkManager.defaultServiceUrl;
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        Reference<HostActivity> activityRef = FaceSdkManager.getInstance().activityRef;
        Reference<ActivityHolder> holderRef = new WeakReference<>(new ActivityHolder(this));
        ResultCallback callback = new ResultCallback();
        callback.serviceUrl = serviceUrl;
        callback.networkFactory = new NetworkFactory();
        if (activityRef != null) {
            callback.hostActivity = activityRef.get();
        }
        callback.listenerHolder = holderRef.get();
        this.livenessService = callback;
        // Asks the camera fragment for a 4:3 frame size of 1280 by 960.
        cameraFragment.targetWidth = 1280;
        cameraFragment.targetHeight = 960;

        Context applicationContext = getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            String versionCode = String.valueOf(packageInfo.versionCode);
            DeviceInfo.packageName = applicationContext.getPackageName();
            // The app version is stored as versionName followed by versionCode in parentheses; a
            // missing package only prints the stack trace and leaves these fields unset.
            DeviceInfo.appVersion = versionName + " (" + versionCode + ")";
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        // Describe every camera of the device for the session metadata
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        JSONArray cameras;
        // Camera details are gathered only with the CAMERA permission; without it, or if any
        // lookup throws, DeviceInfo.cameras is set to null instead of a partial list.
        if (cameraManager != null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameras = new JSONArray();
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (characteristics != null) {
                        // Back and external lenses are both reported as "back".
                        String facing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue()
                                == CameraCharacteristics.LENS_FACING_FRONT
                                ? "front" : "back";
                        int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
                        int hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                .intValue();
                        Size[] outputSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                .getOutputSizes(SurfaceTexture.class);
                        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                        SizeF physicalSize;
                        float focalLength;
                        float horizontalFov;
                        float verticalFov;
                        if (focalLengths != null && focalLengths.length > 0
                                && (physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE))
                                != null) {
                            float width = physicalSize.getWidth();
                            float height = physicalSize.getHeight();
                            // Field of view is 2·atan(size / (2·focal length)) per axis, using the
                            // first focal length. Example: a 4.8 mm wide sensor with a 4.0 mm lens
                            // gives 2·atan(0.6) ≈ 1.081 rad ≈ 61.9 degrees.
                            float horizontalAngle = (float) (Math.atan(width / (focalLengths[0] * 2.0F)) * 2.0);
                            float verticalAngle = (float) (Math.atan(height / (focalLengths[0] * 2.0F)) * 2.0);
                            horizontalFov = (float) Math.toDegrees(horizontalAngle);
                            verticalFov = (float) Math.toDegrees(verticalAngle);
                            focalLength = focalLengths[0];
                        } else {
                            // Without a focal length or physical sensor size, focal length and
                            // both fields of view are reported as 0.
                            verticalFov = 0.0F;
                            focalLength = 0.0F;
                            horizontalFov = 0.0F;
                        }
                        Range<Integer> sensitivityRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                        int maxSensitivity;
                        int minSensitivity;
                        // A camera with no sensitivity range reports 0 for both bounds.
                        if (sensitivityRange != null) {
                            maxSensitivity = sensitivityRange.getUpper();
                            minSensitivity = sensitivityRange.getLower();
                        } else {
                            minSensitivity = 0;
                            maxSensitivity = 0;
                        }
                        DeviceInfo.addCamera(cameras, cameraId, facing, sensorOrientation, hardwareLevel, outputSizes, focalLength, horizontalFov, verticalFov, minSensitivity, maxSensitivity);
                    }
                }
            } catch (Exception exception) {
                Logger2.logException();
                cameras = null;
            }
        } else {
            cameras = null;
        }
        DeviceInfo.cameras = cameras;

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // A random UUID is created on the first launch and saved in the default preferences, so
        // later launches report the same user id.
        String userId = defaultSharedPreferences.getString("RGLUserID", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            defaultSharedPreferences.edit().putString("RGLUserID", userId).apply();
        }
        DeviceInfo.userId = userId;

        // Location is attached only when the config's cacheable2 flag is set, a provider is found
        // and fine or coarse location permission is granted; the last known fix is used and no new
        // fix is requested.
        if (((FilterOptions) livenessConfig).cacheable2) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With enabledOnly false, the chosen provider may be one that is currently disabled,
            // in which case the last known location can be null and is then skipped.
            String bestProvider = locationManager.getBestProvider(new Criteria(), false);
            if (bestProvider != null && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                Location location = locationManager.getLastKnownLocation(bestProvider);
                if (location != null) {
                    DeviceInfo.location = location;
                }
            }
        }

        // When the config's steps include ONBOARDING_STEP, the start button is clicked
        // programmatically below, so the overlay is passed without a user tap.
        boolean go = Arrays.asList(((FilterOptions) livenessConfig).ranges).contains(StepType.ONBOARDING_STEP);
        SharedPreferences sharedPreferences = getSharedPreferences("FaceSDK", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("go_button_state", false)) {
            sharedPreferences.edit().putBoolean("go_button_state", true).apply();
        }

        // One ObserverWrapper watches the manager's cached results for this activity's lifecycle
        // and is also handed to both overlay button listeners.
        ObserverWrapper observer = new ObserverWrapper(this, 1);
        FaceSdkManager.getInstance().getCache().getResults().observe(this, observer);
        viewBindings.overlayHolder.root.setVisibility(View.VISIBLE);
        // Giving the overlay root a click listener makes it clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        viewBindings.overlayHolder.root.setOnClickListener(new NoOpClickListener());
        viewBindings.overlayHolder.exitBtn.setOnClickListener(new LivenessClickListener(this, observer, 0));
        viewBindings.overlayHolder.startBtn.setOnClickListener(new LivenessClickListener(this, observer, 1));
        if (go) {
            viewBindings.overlayHolder.startBtn.performClick();
        }

        // A custom result fragment class from the config is created through its public no-argument
        // constructor; when none is set or construction throws, LivenessProcessingFragment is
        // used.
        Class<? extends FaceResultFragment> target = (Class) ((FilterOptions) livenessConfig).target2;
        if (target != null) {
            try {
                faceFragment = target.getConstructor().newInstance();
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException exception) {
                Logger2.logException();
            }
        }
        if (faceFragment == null) {
            faceFragment = new LivenessProcessingFragment();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.uiCustomLayout, faceFragment);
        // commitAllowingStateLoss does not throw when state has already been saved, but the
        // replacement may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        viewBindings.animationView.enabled = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ResultCallback callback = livenessService;
        if (callback != null) {
            callback.currentHolder = null;
            callback.listenerHolder = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (!isLivenessRunning) {
            return;
        }
        Logger2.log("Stop liveness by timeout");
        if (encodeFinished) {
            Logger2.log("Abort face detector module");
            DetectionWorker worker = sessionController;
            Logger2.log("Called abort process");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AbortTask(worker, 0));
            executor.shutdown();
        } else {
            faceDetectionDone = true;
            sessionController.pauseDetection();
            encodeFinished = false;
        }
        frameCounter = 3;
        stopLivenessOnTimeout();
        finishVideoEncode();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sensorManager == null) {
            return;
        }
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (defaultSensor != null) {
            sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL,
                    SensorManager.SENSOR_DELAY_UI);
        }
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_NORMAL,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    // SensorEventListener
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values;
        float[] rMatrix = new float[9];
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            values = accelerometerValues;
            System.arraycopy(event.values, 0, values, 0, values.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            values = magneticValues;
            System.arraycopy(event.values, 0, values, 0, values.length);
        }
        SensorManager.getRotationMatrix(rMatrix, null, accelerometerValues,
                magneticValues);
        SensorManager.getOrientation(rMatrix, orientationAngles);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Logger2.log("Cancel process by back button");
        isProcessing = false;
        isLivenessRunning = false;
        if (pendingResponse != null) {
            FaceSdkState sdkState = FaceSdkManager.getInstance();
            LivenessResponse response = pendingResponse;
            ObserverCallback completion = sdkState.livenessCallback;
            if (completion != null) {
                completion.onResult(response);
            }
            sdkState.livenessCallback = null;
            sdkState.detecting = false;
            sdkState.clickListener = null;
        } else {
            CaptureStatus errorCode = CaptureStatus.CANCELLED;
            LivenessRunnable next = new LivenessRunnable(this, 1);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SolicitudRequestTask(this, errorCode, next, 20));
            executor.shutdown();
        }
        releaseCallbacks();
    }

    // Lets the static start handler reach the base implementation
    private boolean startBaseSession() {
        return super.startNewSession();
    }
}
