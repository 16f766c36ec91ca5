package app.support;

import app.futures.TaskContext;

/** A surface output; its completer is completed when it is closed. */
public class SurfaceOutputImpl {
    public TaskContext completer;

    public void close() {
        if (completer != null) {
            completer.set(null);
        }
    }
}
