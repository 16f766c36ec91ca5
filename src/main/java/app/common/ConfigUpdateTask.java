package app.common;

import app.capture.CameraController;
import app.futures.TaskContext;

/**
 * Kind 1: applies the camera's session configuration on its executor, then completes the
 * completer (null on success, the failure otherwise).
 */
public final class ConfigUpdateTask implements Runnable {
    public final int kind;
    public final CameraController controller;
    public final TaskContext completer;

    public ConfigUpdateTask(int kind, CameraController controller, TaskContext completer) {
        this.kind = kind;
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public final void run() {
        try {
            controller.updateSessionConfig();
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
