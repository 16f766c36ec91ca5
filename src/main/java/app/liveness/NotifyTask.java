/*
 * Main-thread runnable that tells a DetectionCallback that detection has paused; every mode value,
 * including the 0 that AbortTask passes, calls onPaused.
 */
package app.liveness;

public final class NotifyTask implements Runnable {

    public final DetectionCallback callback;
    public final int mode;

    public NotifyTask(DetectionCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {

            default:
                callback.onPaused();
                break;

        }

        return;
    }
}
