package callback;

import com.ralnevio.facesdk.model.results.LivenessResponse;

/** Receives the outcome of a liveness check, once per run. */
public interface ObserverCallback {
    void onResult(LivenessResponse response);
}
