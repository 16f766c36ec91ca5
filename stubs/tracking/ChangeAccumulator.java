// Stand-in for Firebase Realtime Database's ChildChangeAccumulator (renamed): the changes seen.
package tracking;

import java.util.ArrayList;
import java.util.List;

import events.Change;

public class ChangeAccumulator {
    public final List<Change> changes = new ArrayList<>();

    public void track(Change change) {
        changes.add(change);
    }
}
