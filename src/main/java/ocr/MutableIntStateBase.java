/*
 * Snapshot-aware integer state. Reads resolve the record visible in the current snapshot, and
 * writes go to a writable record obtained under the shared snapshot lock. A merge keeps a
 * concurrent change only when both sides hold the same value. The state field heads the record
 * chain and must be set through setFirstStateRecord before any read or write.
 */
package ocr;

import functions.UnaryCallback;
import snapshot.Frame;
import snapshot.Record;
import snapshot.SnapshotState;
import snapshot.Snapshots;
import snapshot.Stateful;

public abstract class MutableIntStateBase
implements Stateful,
IntState,
SnapshotState {
    public IntRecord state;

    public MutableIntStateBase() {
    }

    @Override
    public final UnaryCallback newSnapshotSource() {
        return new VideoIdCallback(this, 4);
    }

    @Override
    public final SnapshotPolicy getPolicy() {
        return DefaultPolicy.INSTANCE;
    }

    @Override
    public final Object getValue() {
        return this.getCurrentValue();
    }

    public final int getCurrentValue() {
        return ((IntRecord)Snapshots.readable(this.state, this)).value;
    }

    @Override
    public final Record getFirstStateRecord() {
        return this.state;
    }

    public final void setValue(int value) {
        IntRecord current = (IntRecord)Snapshots.current(this.state);
        // Writing a value equal to the current one is skipped, so no record is created and no
        // write is reported.
        if (current.value != value) {
            IntRecord first = this.state;
            Frame frame;
            synchronized (Snapshots.lock) {
                frame = Snapshots.currentFrame();
                ((IntRecord)Snapshots.writableRecord(first, this, frame, current)).value = value;
            }
            // The write is reported after the lock is released, using the frame captured while the
            // lock was held.
            Snapshots.notifyWrite(frame, this);
        }
    }

    @Override
    public final Record mergeRecords(Record previous, Record current, Record applied) {
        // Differing concurrent values make the merge fail by returning null, while equal values
        // merge to current; for example 3 and 3 merge, and 3 and 4 conflict.
        if (((IntRecord)current).value != ((IntRecord)applied).value) return null;
        return current;
    }

    @Override
    public final void setFirstStateRecord(Record record) {
        this.state = (IntRecord)record;
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((IntRecord)Snapshots.current(this.state)).value + ")@" + this.hashCode();
    }
}
