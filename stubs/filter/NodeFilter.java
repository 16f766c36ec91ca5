// Stand-in for Firebase Realtime Database's NodeFilter (renamed).
package filter;

import database.ChildKey;
import database.Index;
import database.IndexedNode;
import database.Node;
import sync.Path;
import tracking.ChangeAccumulator;

public interface NodeFilter {
    IndexedNode updateChild(IndexedNode node, ChildKey key, Node child, Path path, ChildSource source, ChangeAccumulator accumulator);

    IndexedNode applyChildChanges(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator);

    IndexedNode filterNode(IndexedNode node, Node priority);

    boolean isEnabled();

    Object getSelf();

    Index getIndex();
}
