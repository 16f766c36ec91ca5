package app.graph;

import java.util.HashMap;

import identity.ObjectId;

import pdf.Node;
import pdf.NodePath;

/**
 * A graph node that reads, writes and removes Node values addressed by NodePath.
 */
public interface GraphNode {

    ObjectId getId();

    NodePath getParent();
    HashMap getAttributes();
    boolean isInline();

    Node findNode(NodePath path);
    void putNode(NodePath path, Node node);
    void removeNode(NodePath path);
}
