/*
 * Holds a name-to-object map behind the GraphNode interface, reporting key as its parent and
 * identifier as its id, and always answering true to isInline. findNode returns null for every key
 * until putNode has created the map.
 */
package pdf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.graph.GraphNode;

public final class PdfResources implements GraphNode {
    public HashMap entries;
    public common.ElementId identifier;
    public PdfName key;

    static {
        new HashSet(Arrays.asList(new String[]{"Pagination", "Layout", "Page", "Background"}));
    }

    @Override
    public PdfName getParent() {
        return key;
    }

    @Override
    public HashMap getAttributes() {
        return entries;
    }

    @Override
    public common.ElementId getId() {
        return identifier;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public PdfObject findNode(PdfName key) {
        if (entries != null) {
            return (PdfObject) entries.get(key);
        }
        return (PdfObject) null;
    }

    @Override
    public void putNode(PdfName key, PdfObject value) {
        // The map is made on the first put only, so a node that is never written to keeps entries
        // null.
        if (entries == null) {
            entries = new HashMap();
        }
        entries.put(key, value);
    }

    @Override
    public void removeNode(PdfName key) {
    }
}
