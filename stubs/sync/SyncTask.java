// Stand-in for a renamed messaging token-sync task (sync.SyncTask). No server: execute() records
// that a sync ran and syncs nothing.
package sync;

public class SyncTask {
    public static final Object lock = new Object();
    public int runs;

    public void execute(boolean force) {
        synchronized (lock) {
            runs++;
        }
    }
}
