// Stand-in for a serial executor's task wrapper (renamed): runs the task, then lets the queue move on.
package tasks;

import ocr.TextRecognizerDelegate;

public class TaskRunnable implements Runnable {
    public final int kind;
    public final TextRecognizerDelegate queue;
    public final Runnable task;

    public TaskRunnable(int kind, TextRecognizerDelegate queue, Runnable task) {
        this.kind = kind;
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            queue.release();
        }
    }
}
