// Stand-in for Compose's Snapshot under a project name (snapshot.Frame): here only the global one,
// with the observer told of each state written in it.
package snapshot;

import functions.UnaryCallback;

public final class Frame {
    public static final Frame GLOBAL = new Frame();
    public UnaryCallback writeObserver;

    private Frame() {
    }
}
