package dispatch;

import androidx.recyclerview.widget.h0_2;

import app.service.ResultCallback;

import com.google.firebase.messaging.FrameCache;
import com.google.firebase.messaging.q_2;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import face.liveness.ActivityHolder;

/**
 * Hands a service answer to the capture screen, on the thread that runs it. Kind 4: the answer to
 * the start request (a q_2: transaction id, tag, start JSON, error) goes to handleStartResult.
 * Kind 6: the verdict of an upload (an h0_2 holding the LivenessResponse) goes to notifyResults.
 * Without a screen (it was destroyed) the answer is dropped.
 */
public final class RunnableCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public RunnableCallback(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ActivityHolder holder = ((ResultCallback) target).holder();
        if (holder == null) {
            return;
        }
        LivenessCaptureActivity activity = holder.activityReference;
        switch (kind) {
            case 4: {
                q_2 answer = (q_2) value;
                FrameCache session = new FrameCache();
                session.a = answer.a;
                session.b = answer.b;
                session.c = answer.c;
                session.sessionId = answer.a;
                session.accessToken = answer.b;
                session.error = answer.d;
                LivenessCaptureActivity.handleStartResult(activity, session);
                break;
            }
            default:
                activity.notifyResults((LivenessResponse) ((h0_2) value).a);
                break;
        }
    }
}
