package dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import callback.ObserverCallback;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.solrero.midni.R;
import com.ralnevio.facesdk.fragment.DefaultFaceUiFragment;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import face.liveness.FaceSdkManager;
import face.liveness.FaceSdkState;

/**
 * A step posted to the UI thread, by kind: 3 delivers a passed liveness result once the verified
 * screen has shown and closes the capture screen; 7 sets the hint label's background; 8 shows the
 * hint text at the end of its fade-in.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                LivenessCaptureActivity activity = (LivenessCaptureActivity) target;
                activity.releaseCallbacks();
                FaceSdkState sdkState = FaceSdkManager.getInstance();
                ObserverCallback completion = sdkState.livenessCallback;
                if (completion != null) {
                    completion.onResult((LivenessResponse) value);
                }
                sdkState.livenessCallback = null;
                sdkState.detecting = false;
                sdkState.clickListener = null;
                activity.finish();
                break;
            }
            case 7: {
                View root = ((DefaultFaceUiFragment) target).getView();
                TextView hint = root == null ? null : (TextView) root.findViewById(R.id.notificationTv);
                if (hint != null) {
                    hint.setBackground((Drawable) value);
                }
                break;
            }
            default: {
                TextView view = (TextView) target;
                view.setText((String) value);
                view.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
