package app.capture;

import java.util.ArrayList;
import java.util.List;

/**
 * The image loader's request tracker as its connectivity listener sees it: requests that could
 * not run while offline wait here and run again when the network returns.
 */
public final class PendingRequestRunner {
    private final List<Runnable> pending = new ArrayList<>();

    public final synchronized void add(Runnable request) {
        pending.add(request);
    }

    /** Runs every waiting request once, in the order they were added, and forgets them. */
    public final void runPending() {
        List<Runnable> toRun;
        synchronized (this) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable request : toRun) {
            request.run();
        }
    }
}
