// Stand-in for Firebase Realtime Database's Node (renamed): a snapshot tree node.
package database;

public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeaf();

    boolean hasChild(ChildKey key);

    Node getImmediateChild(ChildKey key);

    Node getChild(sync.Path path);

    Node withPriority(Node priority);

    Node updateImmediateChild(ChildKey key, Node child);
}
