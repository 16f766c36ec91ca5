// Stand-in for Compose's SnapshotMutableState under a project name (snapshot.Stateful): a state with
// a setter function and an equality policy.
package snapshot;

import functions.UnaryCallback;

import ocr.SnapshotPolicy;

public interface Stateful {
    UnaryCallback newSnapshotSource();

    SnapshotPolicy getPolicy();
}
