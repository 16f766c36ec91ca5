package app.capture;

import app.futures.TaskContext;

/**
 * A capture callback that completes the completer, by kind: 1 (AE precapture) sets null when the
 * request completes and fails it when the request fails.
 */
public class CaptureCallbackAdapter {
    public final TaskContext completer;
    public final int kind;

    public CaptureCallbackAdapter(TaskContext completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    public void onCaptureCompleted() {
        completer.set(null);
    }

    public void onCaptureFailed(String reason) {
        completer.setException(new IllegalStateException("Capture request failed with reason " + reason));
    }
}
