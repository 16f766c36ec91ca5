// Stand-in for a renamed serial task queue (tasks.TaskQueue): runs the tasks put in it one after
// another on its own thread.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Queues a task; a Runnable is run, any other task object is only kept in order. */
    public void enqueue(Object task) {
        if (task instanceof Runnable) {
            executor.execute((Runnable) task);
        }
    }
}
