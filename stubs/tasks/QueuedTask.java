// Stand-in for a serial executor's queued task (renamed): a runnable and the executor to run it on.
package tasks;

import java.util.concurrent.Executor;

public class QueuedTask {
    public final Executor executor;
    public final Runnable runnable;

    public QueuedTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
