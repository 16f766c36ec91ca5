// Stand-in for Firebase Realtime Database's NamedNode (renamed): a child's key and node.
package database;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
