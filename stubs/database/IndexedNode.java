// Stand-in for Firebase Realtime Database's IndexedNode (renamed): a node with the index it is
// ordered by.
package database;

public final class IndexedNode {
    public final Node node;
    public final Index index;
    public final Object indexed;

    public IndexedNode(Node node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(Node node, Index index, Object indexed) {
        this.node = node;
        this.index = index;
        this.indexed = indexed;
    }

    public IndexedNode updateChild(ChildKey key, Node child) {
        return new IndexedNode(node.updateImmediateChild(key, child), index);
    }
}
