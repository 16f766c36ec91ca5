/*
 * Acts as the process-wide entry point for face capture, liveness checks and face matching.
 * getInstance makes one shared manager, and its fields inherited from FaceSdkState carry the
 * session state. initialized must be true before either capture can start, and detecting blocks a
 * second capture until it is cleared again. A started capture launches CameraPermissionsActivity
 * with the options, the target activity class and the service address as Intent extras, and keeps
 * the caller's listener for the later result. A refused start answers at once on the calling
 * thread, while matchFaces sends both images to the face service on a background thread.
 */
package face.liveness;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.capture.SolicitudRequestTask;
import app.emoji.Logger2;
import app.liveness.LivenessResponseParser;
import app.liveness.MatchFacesRequest;
import app.liveness.RequestBuilder;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.exception.InitException;
import com.ralnevio.facesdk.model.results.FaceCaptureResponse;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import face.error.CaptureException;

import callback.InitCallback;
import callback.MatchFacesCallback;
import callback.ObserverCallback;
import callback.ResultListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import face.capture.CaptureStatus;

import parcel.options.FilterBuilder;
import parcel.options.FilterOptions;
import parcel.options.SizedOptions;

import control.ControlTask;

import reporting.ResultReporter;

public final class FaceSdkManager extends FaceSdkState {
    public static FaceSdkManager instance;
    /**
     * The face service the SDK calls when no serviceUrl is set: its own host, unless the system
     * property "face.serviceUrl" names another (a run or test points it at 127.0.0.1).
     */
    public static String defaultServiceUrl = System.getProperty("face.serviceUrl", "https://faceapi.regulaforensics.com");
    public WeakReference activityRef;

    /**
     * Creates the shared manager on the first call with serviceUrl null, so every request falls
     * back to defaultServiceUrl until a caller sets an address.
     */
    public static FaceSdkManager getInstance() {
        if (instance == null) {
            FaceSdkManager manager = new FaceSdkManager();
            manager.serviceUrl = null;
            instance = manager;
        }
        return instance;
    }

    /**
     * Creates the ControlTask on first use and returns the same one afterwards.
     * LivenessClickListener reaches its LiveData through here to remove observers.
     */
    public final ControlTask getCache() {
        if (cache == null) {
            cache = new ControlTask(16);
        }
        return cache;
    }

    /**
     * Checks run in order. A null context fails with InitException(2), an already initialized
     * manager succeeds at once, and s4_2.b being set fails with InitException(1). Only otherwise
     * is the work handed, with the callback, to a SolicitudRequestTask on a new single-thread
     * executor.
     */
    public final void initialize(Context context, InitCallback initCallback) {
        if (context == null) {
            initCallback.onResult(false, new InitException(2));
            return;
        }
        if (initialized) {
            initCallback.onResult(true, null);
        } else if (s4_2.b) {
            initCallback.onResult(false, new InitException(1));
        } else {
            Executors.newSingleThreadExecutor().execute(new SolicitudRequestTask(this, context, initCallback, 19));
        }
    }

    /**
     * Refusals are checked in order: null context, not initialized, then a capture already
     * running. Each one logs and answers the listener immediately with an empty
     * FaceCaptureResponse. Only a successful start keeps the listener in faceCallback.
     */
    public final void startFaceCapture(Context context, SizedOptions sizedOptions, ResultListener resultListener) {
        FaceCaptureResponse faceCaptureResponse;
        boolean alreadyDetecting = detecting;
        boolean isInitialized = initialized;
        if (context == null) {
            Logger2.log("Context is null");
            new ResultReporter(CaptureStatus.CONTEXT_IS_NULL, 1);
            faceCaptureResponse = new FaceCaptureResponse();
        } else {
            if (isInitialized) {
                if (!alreadyDetecting) {
                    faceCallback = resultListener;
                    Intent intent = new Intent(context, CameraPermissionsActivity.class);
                    intent.putExtra("configuration", sizedOptions);
                    intent.putExtra("camActivityType", FaceCaptureActivity.class);
                    String url = serviceUrl;
                    // Recording is enabled only when serviceUrl was set explicitly to the default
                    // address (defaultServiceUrl); a null serviceUrl leaves it off even though that
                    // address is still sent below.
                    intent.putExtra("DoRecordLiveness", url != null && url.equals(defaultServiceUrl));
                    String currentUrl = serviceUrl;
                    // When serviceUrl is set to some other address, that address is sent here and
                    // DoRecordLiveness is false, just as in the null case.
                    intent.putExtra("serviceUrl", currentUrl != null ? currentUrl : defaultServiceUrl);
                    // A new task is needed because context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Set only after the activity has started, so every later start call takes the
                    // IN_PROGRESS_ALREADY branch until detecting is reset.
                    detecting = true;
                    return;
                }
                Logger2.log("Is detecting face already");
                new ResultReporter(CaptureStatus.IN_PROGRESS_ALREADY, 1);
                faceCaptureResponse = new FaceCaptureResponse();
            } else {
                Logger2.log("FaceSDK core is not initialized");
                new ResultReporter(CaptureStatus.NOT_INITIALIZED, 1);
                faceCaptureResponse = new FaceCaptureResponse();
            }
        }
        resultListener.onResult(faceCaptureResponse);
    }

    /**
     * Starts a liveness check with options built from a fresh default FilterBuilder.
     */
    public final void startLiveness(Context context, ObserverCallback observerCallback) {
        FilterBuilder filterBuilder = new FilterBuilder();
        FilterOptions filterOptions = new FilterOptions(filterBuilder);
        startLivenessWithConfig(context, filterOptions, observerCallback);
    }

    /**
     * Runs the same checks and builds the same Intent as startFaceCapture, but launches
     * LivenessCaptureActivity and keeps the callback in livenessCallback. LivenessRunnable later
     * delivers the pending response to that callback and clears it. On a refused start, the
     * response's details holds a CaptureException with the matching CaptureStatus, so the caller
     * can tell the three cases apart.
     */
    public final void startLivenessWithConfig(Context context, FilterOptions filterOptions, ObserverCallback observerCallback) {
        LivenessResponse livenessResponse;
        CaptureException captureException;
        boolean alreadyDetecting = detecting;
        boolean isInitialized = initialized;
        if (context == null) {
            Logger2.log("Context is null");
            captureException = new CaptureException(CaptureStatus.CONTEXT_IS_NULL);
            livenessResponse = new LivenessResponse();
        } else {
            if (isInitialized) {
                if (!alreadyDetecting) {
                    livenessCallback = observerCallback;
                    Intent intent = new Intent(context, CameraPermissionsActivity.class);
                    intent.putExtra("configuration", filterOptions);
                    intent.putExtra("camActivityType", LivenessCaptureActivity.class);
                    String url = serviceUrl;
                    intent.putExtra("DoRecordLiveness", url != null && url.equals(defaultServiceUrl));
                    String currentUrl = serviceUrl;
                    intent.putExtra("serviceUrl", currentUrl != null ? currentUrl : defaultServiceUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    detecting = true;
                    return;
                }
                Logger2.log("Is detecting face already");
                captureException = new CaptureException(CaptureStatus.IN_PROGRESS_ALREADY);
                livenessResponse = new LivenessResponse();
            } else {
                Logger2.log("FaceSDK core is not initialized");
                captureException = new CaptureException(CaptureStatus.NOT_INITIALIZED);
                livenessResponse = new LivenessResponse();
            }
        }
        livenessResponse.details = captureException;
        observerCallback.onResult(livenessResponse);
    }

    /**
     * Compares the face of a document photo with a live capture (both Base64 images) at the face
     * service; the callback gets the answer on the main thread.
     */
    public final void matchFaces(String documentImage, String liveImage, MatchFacesCallback callback) {
        // The address is read at call time, so a later change to serviceUrl affects only later
        // calls.
        LivenessResponseParser api = new LivenessResponseParser(new RequestBuilder(serviceUrl != null ? serviceUrl : defaultServiceUrl), (Object) null);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MatchFacesRequest(callback, api, documentImage, liveImage,
                new Handler(Looper.getMainLooper())));
        // shutdown lets the queued request run to completion and then ends the thread. Each call
        // uses its own executor.
        executor.shutdown();
    }
}
