// Stand-in for Firebase Realtime Database's view Change (renamed): the kind (1 removed, 2 added,
// 4 changed), the node, its key and the old node.
package events;

import database.ChildKey;
import database.IndexedNode;

public final class Change {
    public final int kind;
    public final IndexedNode node;
    public final ChildKey key;
    public final IndexedNode oldNode;

    public Change(int kind, IndexedNode node, ChildKey key, IndexedNode oldNode) {
        this.kind = kind;
        this.node = node;
        this.key = key;
        this.oldNode = oldNode;
    }
}
