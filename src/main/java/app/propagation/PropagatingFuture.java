package app.propagation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A future whose outcome is propagated to listeners once it completes. */
public class PropagatingFuture {
    public Object value;
    public Throwable failure;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        boolean runNow;
        synchronized (this) {
            runNow = done;
            if (!done) {
                listeners.add(() -> executor.execute(listener));
            }
        }
        if (runNow) {
            executor.execute(listener);
        }
    }

    public void complete(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            this.value = value;
            this.failure = failure;
            done = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
