// Stand-in for Compose's StateObject under a project name (snapshot.SnapshotState): an object whose
// value lives in records, with the merge used when two snapshots wrote it.
package snapshot;

public interface SnapshotState {
    Record getFirstStateRecord();

    void setFirstStateRecord(Record record);

    Record mergeRecords(Record previous, Record current, Record applied);
}
