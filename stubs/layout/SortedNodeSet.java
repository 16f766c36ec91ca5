// Stand-in for Compose's TreeSet of layout nodes (renamed layout.SortedNodeSet).
package layout;

import java.util.Comparator;
import java.util.TreeSet;

public class SortedNodeSet extends TreeSet<Object> {
    public SortedNodeSet(Comparator comparator) {
        super(comparator);
    }
}
