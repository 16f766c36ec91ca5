package app.common;

/**
 * A worker that syncs on a broadcast (EventReceiver kind 0): each broadcast runs its sync step.
 */
public class SyncWorker {
    private final Runnable sync;

    public SyncWorker(Runnable sync) {
        this.sync = sync;
    }

    public void handleBroadcast() {
        sync.run();
    }
}
