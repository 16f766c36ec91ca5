package app.capture;

import app.futures.TaskContext;

/** Completer helpers. */
public final class Completers {
    private Completers() {
    }

    /** Fails the completer with an IllegalStateException carrying the message. */
    public static void fail(String message, TaskContext completer) {
        completer.setException(new IllegalStateException(message));
    }
}
