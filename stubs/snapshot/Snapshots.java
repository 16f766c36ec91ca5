// Stand-in for Compose's SnapshotKt helpers under a project name (snapshot.Snapshots), for the global
// snapshot only: a state keeps one record, read and written in place, and each write is reported to
// the global frame's write observer.
package snapshot;

public final class Snapshots {
    public static final Object lock = new Object();

    private Snapshots() {
    }

    public static Record readable(Record first, SnapshotState state) {
        return first;
    }

    public static Record current(Record first) {
        return first;
    }

    public static Frame currentFrame() {
        return Frame.GLOBAL;
    }

    public static Record writableRecord(Record first, SnapshotState state, Frame frame, Record current) {
        return current;
    }

    public static void notifyWrite(Frame frame, SnapshotState state) {
        if (frame.writeObserver != null) {
            frame.writeObserver.invoke(state);
        }
    }
}
