package results;

import face.capture.CaptureStatus;
import face.error.CaptureException;
import face.model.LivenessStatus;

import org.json.JSONObject;

/**
 * The service's verdict on an uploaded liveness capture: status PASSED when the answer's "status"
 * is 0, UNKNOWN otherwise; error set when the answer carries a non-zero "code" or the call failed.
 */
public final class LivenessResult {
    public Object status = LivenessStatus.UNKNOWN;
    public Object error;
    public final int kind;

    public LivenessResult(int kind) {
        this.kind = kind;
    }

    public LivenessResult(CaptureException error) {
        this.kind = 0;
        this.error = error;
    }

    public static LivenessResult fromJson(JSONObject json) {
        LivenessResult result = new LivenessResult(0);
        int code = json.optInt("code", 0);
        if (code != 0) {
            result.error = new CaptureException(CaptureStatus.PROCESSING_FAILED, "code " + code);
            return result;
        }
        result.status = json.optInt("status", 1) == 0 ? LivenessStatus.PASSED : LivenessStatus.UNKNOWN;
        return result;
    }
}
