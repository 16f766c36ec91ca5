package app.graph;

import pdf.Node;
import pdf.NodePath;

/**
 * Maps a NodePath to the Node it names.
 */
public interface NodeResolver {

    Node resolve(NodePath path);
}
