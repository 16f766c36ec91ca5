// Stand-in for a renamed list-diff dispatcher (listing.ListUpdater): update() applies the pending
// list change.
package listing;

public class ListUpdater {
    public Runnable pending;

    public static void update(ListUpdater updater) {
        Runnable change = updater.pending;
        updater.pending = null;
        if (change != null) {
            change.run();
        }
    }
}
