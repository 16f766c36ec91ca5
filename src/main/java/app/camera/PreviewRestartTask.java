/*
 * Schedules the fragment's next autofocus action by creating a DispatchRunnable, storing it in
 * autoFocusRunnable and posting it on uiHandler after 2000 ms.
 */
package app.camera;

public final class PreviewRestartTask implements Runnable {

    public final Camera2Fragment camera;

    public PreviewRestartTask(Camera2Fragment viewDelegate, boolean focused) {

        this.camera = viewDelegate;
    }

    @Override
    public final void run() {

        this.camera.autoFocusRunnable = new androidx.activity.DispatchRunnable(this.camera, 28);
        this.camera.uiHandler.postDelayed(this.camera.autoFocusRunnable, 2000L);
    }
}
