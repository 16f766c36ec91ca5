// Stand-in for a library state snapshot (renamed): root, entry, handler and count taken together.
package state;

import app.capture.DispatchingHandler;

public class StateSnapshot {
    public final StateRoot root;
    public final StateEntry entry;
    public final DispatchingHandler handler;
    public final int count;

    public StateSnapshot(StateRoot root, StateEntry entry, DispatchingHandler handler, int count) {
        this.root = root;
        this.entry = entry;
        this.handler = handler;
        this.count = count;
    }
}
