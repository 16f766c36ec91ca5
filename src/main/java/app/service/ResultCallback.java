package app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.host.HostActivity;
import app.liveness.LivenessResponseParser;
import app.liveness.LivenessUploadRequest;
import app.liveness.RequestBuilder;
import app.liveness.StartLivenessRequest;
import app.network.NetworkFactory;

import face.liveness.ActivityHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The liveness service of one capture screen, at serviceUrl: start asks the service for a new
 * transaction, upload sends the core's capture for a verdict. Both run off the main thread and
 * answer on it, through RunnableCallback, to the screen held in listenerHolder/currentHolder.
 */
public final class ResultCallback {
    public String serviceUrl;
    public NetworkFactory networkFactory;
    public HostActivity hostActivity;
    public ActivityHolder currentHolder;
    public ActivityHolder listenerHolder;

    public final void start(int brightness, int batteryLevel, String tag) {
        LivenessResponseParser api = new LivenessResponseParser(new RequestBuilder(serviceUrl));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StartLivenessRequest(this, api, tag, brightness, batteryLevel,
                new Handler(Looper.getMainLooper())));
        executor.shutdown();
    }

    public final void upload(Context context, String imageBase64, byte[] body, String clientKey, String transactionId,
            String tag) {
        LivenessResponseParser api = new LivenessResponseParser(new RequestBuilder(serviceUrl));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new LivenessUploadRequest(this, imageBase64, api, context,
                transactionId, body, clientKey, tag, new Handler(Looper.getMainLooper())));
        executor.shutdown();
    }

    /** The screen this service answers to: the one that started the upload, else the one that made it. */
    public final ActivityHolder holder() {
        return currentHolder != null ? currentHolder : listenerHolder;
    }
}
