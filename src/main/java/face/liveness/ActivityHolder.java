/*
 * Holds one LivenessCaptureActivity reference, set once by the constructor and never changed.
 */
package face.liveness;

import com.ralnevio.facesdk.LivenessCaptureActivity;

public final class ActivityHolder {
    public final LivenessCaptureActivity activityReference;

    public ActivityHolder(LivenessCaptureActivity activity) {
        this.activityReference = activity;
    }
}
