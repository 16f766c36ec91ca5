// Stand-in for a renamed node chain (x4.MrzActivityButtonListener): start is its first node.
package x4;

import java.util.ArrayList;
import java.util.List;

public class MrzActivityButtonListener {
    public Object start;

    /** The nodes from node on, following each element's next link; includeStart false skips node. */
    public Iterable<Object> flatten(Object node, boolean includeStart) {
        List<Object> nodes = new ArrayList<>();
        if (!includeStart && node instanceof ChainElement) {
            node = ((ChainElement) node).next;
        }
        while (node != null) {
            nodes.add(node);
            node = node instanceof ChainElement ? ((ChainElement) node).next : null;
        }
        return nodes;
    }
}
