package callback;

import com.ralnevio.facesdk.model.results.FaceCaptureResponse;

/** Receives the outcome of a face capture, once per run. */
public interface ResultListener {
    void onResult(FaceCaptureResponse response);
}
