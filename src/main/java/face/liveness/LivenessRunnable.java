/*
 * Runs one of four posted steps on a LivenessCaptureActivity, with kind choosing the step. Kind 0
 * handles a timeout and kind 1 hands the pending response to the caller's callback. Kind 2 passes
 * the pending response to notifyResults, and any other kind restarts face detection.
 */
package face.liveness;

import android.view.View;

import app.emoji.Logger2;

import com.solrero.midni.R;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import callback.ObserverCallback;

import enums.CaptureEvent;

public final class LivenessRunnable implements Runnable {
    public final LivenessCaptureActivity activity;
    public final int kind;

    public LivenessRunnable(LivenessCaptureActivity livenessCaptureActivity, int kind) {
        this.kind = kind;
        this.activity = livenessCaptureActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // On timeout, a session that can retry shows the two retry hints instead of a result,
            // unless the activity is already finishing. Without a retry, the pending response goes
            // to notifyResults as in kind 2.
            case 0: {
                LivenessCaptureActivity livenessCaptureActivity = this.activity;
                if (livenessCaptureActivity.canRetry()) {
                    Logger2.log("Show result by timeout");
                    int[] messages = {R.string.livenessRetry_text_environment, R.string.livenessRetry_text_subject};
                    if (livenessCaptureActivity.finishRequested) {
                        Logger2.log("Skip show liveness results when activity has finished");
                    } else {
                        // FAILED is reported and processing is marked over before the retry screen
                        // is shown.
                        LivenessCaptureActivity.notifyClient(CaptureEvent.FAILED);
                        livenessCaptureActivity.isProcessing = false;
                        livenessCaptureActivity.faceFragment.showResults(messages);
                        // Only the button frame stays on screen.
                        livenessCaptureActivity.viewBindings.progressFrame.setVisibility(View.INVISIBLE);
                        livenessCaptureActivity.viewBindings.contentFrame.setVisibility(View.INVISIBLE);
                        livenessCaptureActivity.viewBindings.buttonFrame.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                this.activity.notifyResults(this.activity.pendingResponse);
                return;
            }
            case 1: {
                LivenessCaptureActivity livenessCaptureActivity = this.activity;
                // Delivers the response to the callback stored by startLivenessWithConfig, if one
                // is set. It then clears the callback, the detecting flag and the click listener
                // so the manager accepts a new capture. The reset happens even when no callback
                // was set.
                FaceSdkState state = FaceSdkManager.getInstance();
                LivenessResponse livenessResponse = livenessCaptureActivity.pendingResponse;
                ObserverCallback observerCallback = state.livenessCallback;
                if (observerCallback != null) {
                    observerCallback.onResult(livenessResponse);
                }
                state.livenessCallback = null;
                state.detecting = false;
                state.clickListener = null;
                return;
            }
            case 2: {
                this.activity.notifyResults(this.activity.pendingResponse);
                return;
            }
            default: {
                // Reached for every kind other than 0, 1 and 2. The flag is reset before detection
                // resumes.
                LivenessCaptureActivity livenessCaptureActivity = this.activity;
                livenessCaptureActivity.faceDetectionDone = false;
                livenessCaptureActivity.sessionController.resumeDetection();
            }
        }
    }
}
