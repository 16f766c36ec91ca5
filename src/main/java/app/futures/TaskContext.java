package app.futures;

/** The completer of a pending result: set once with a value, or failed with an exception. */
public class TaskContext {
    private Object value;
    private Throwable failure;
    private boolean done;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        this.done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) {
            return false;
        }
        this.failure = failure;
        this.done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized Throwable getFailure() {
        return failure;
    }
}
