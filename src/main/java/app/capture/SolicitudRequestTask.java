package app.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cert.handlers.DataCallback;
import app.cert.handlers.FnmtFormWebViewClient;
import app.cert.handlers.KeyStoreGenerator;
import app.cert.handlers.VideoIdTask;
import app.common.BitmapUpdate;
import app.core.CoreResponse;
import app.emoji.Logger2;
import app.liveness.AbortTask;
import app.liveness.DetectionState;
import app.liveness.DetectionWorker;
import app.liveness.NotifyTask;
import app.liveness.SendTask;

import callback.InitCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;
import com.ralnevio.facesdk.exception.InitException;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import face.capture.CaptureStatus;
import face.error.CaptureException;
import face.liveness.FaceSdkManager;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A background step of one of several flows, by kind. Certificate kinds: 14 makes the key store
 * of a request, 17 starts a VideoID request. Face SDK kinds: 19 initializes the detection
 * core for FaceSdkManager and answers the InitCallback on the main thread; 20 turns an error code
 * into the capture screen's pending response and then posts the given runnable on the main thread;
 * 21 runs the core on one camera frame and posts what it answered (next sector, result, timeout,
 * failure) to the worker's callback.
 */
public final class SolicitudRequestTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SolicitudRequestTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                generateKeyStore();
                break;
            case 17:
                requestVideoId();
                break;
            case 19:
                initCore();
                break;
            case 20:
                reportError();
                break;
            case 21:
                processFrame();
                break;
            default:
                break;
        }
    }

    /**
     * Kind 14 (WebViewActivity.generateKeys): makes the key store of the certificate request off
     * the main thread and hands it, or the failure, to the DataCallback through the dispatcher.
     */
    private void generateKeyStore() {
        ResultDispatcher dispatcher = (ResultDispatcher) second;
        DataCallback callback = (DataCallback) third;
        try {
            byte[] keyStore = KeyStoreGenerator.generateKeyStore();
            dispatcher.dispatch(callback, keyStore, null);
        } catch (Exception e) {
            dispatcher.dispatch(callback, null, e);
        }
    }

    /**
     * Kind 17 (VideoID request with the typed surname and e-mail): makes the key store, stores it
     * for the DNI on the main thread (BitmapUpdate 18) and opens the pre-request form, whose client
     * fills in the surname and e-mail. A failure shows the request error (VideoIdTask 1).
     */
    private void requestVideoId() {
        VideoIDSolicitud activity = (VideoIDSolicitud) first;
        String surname = (String) second;
        String email = (String) third;
        try {
            byte[] keyStore = KeyStoreGenerator.generateKeyStore();
            activity.runOnUiThread(new BitmapUpdate(18, activity, keyStore));
            activity.runOnUiThread(() -> {
                activity.webView = activity.findViewById(R.id.web_view);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.getSettings().setDomStorageEnabled(true);
                activity.webView.setWebViewClient(new FnmtFormWebViewClient(activity, surname, email));
                activity.webView.loadUrl(com.solrero.cert.CertEndpoints.download("/solicitud-web/presolicitud"));
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new VideoIdTask(activity, 1));
        }
    }

    private void initCore() {
        FaceSdkManager manager = (FaceSdkManager) first;
        Context context = (Context) second;
        InitCallback callback = (InitCallback) third;
        boolean success;
        InitException error = null;
        s4_2.b = true;
        try {
            s4_2.b(z3_2.m(context));
            manager.initialized = true;
            success = true;
        } catch (RuntimeException e) {
            Logger2.error("Core init failed: " + e);
            error = new InitException(4);
            success = false;
        } finally {
            s4_2.b = false;
        }
        boolean ok = success;
        InitException failure = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ok, failure));
    }

    private void reportError() {
        LivenessCaptureActivity activity = (LivenessCaptureActivity) first;
        LivenessResponse response = new LivenessResponse();
        response.details = new CaptureException((CaptureStatus) second);
        activity.pendingResponse = response;
        activity.mainHandler.post((Runnable) third);
    }

    private void processFrame() {
        DetectionWorker worker = (DetectionWorker) first;
        if (worker.frameCache.detecting || s4_2.a == null) {
            worker.resumeDetection();
            return;
        }
        worker.frameCache.busy = true;
        CoreResponse result;
        try {
            result = s4_2.a.f((String) third, 1, (ByteBuffer) second);
        } finally {
            worker.frameCache.busy = false;
        }
        worker.resumeDetection();
        if (worker.frameCache.detecting) {
            return;
        }
        if (s4_2.a(result.code) != 1) {
            worker.handler.post(new NotifyTask(worker.callback, 0));
            return;
        }
        DetectionState state = z3_2.g(result.body);
        if (state == null) {
            return;
        }
        String event;
        try {
            event = new JSONObject(result.body).optString("event");
        } catch (JSONException e) {
            return;
        }
        switch (event) {
            case "sector":
                worker.targetSector = state.sectorCount;
                worker.handler.post(new AbortTask(worker, 1));
                break;
            case "done":
                worker.handler.post(new SendTask(result, state, worker));
                break;
            case "timeout":
                worker.handler.post(new SendTask(worker, result, state, 1));
                break;
            default:
                break;
        }
    }
}
