package app.helpers;

import java.util.concurrent.Executor;

import app.futures.TaskContext;
import app.propagation.PropagatingFuture;

/** Propagates a future's outcome to a completer. */
public final class FutureHelper {
    private FutureHelper() {
    }

    /** When the future completes, its value or failure goes to the completer (on the executor). */
    public static void propagate(boolean propagateCancel, PropagatingFuture future, TaskContext completer, Executor executor) {
        future.addListener(() -> {
            if (future.failure != null) {
                completer.setException(future.failure);
            } else {
                completer.set(future.value);
            }
        }, executor);
    }
}
