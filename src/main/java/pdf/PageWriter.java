/*
 * Takes queued object indexes, looks each up in pageTree, maps it to a reference number through
 * pageOrder and passes both to writer.f.b. The written set is shared across calls, so an index is
 * emitted at most once for the life of this instance.
 */
package pdf;

import com.itextpdf.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class PageWriter {
    public PdfWriter writer;
    public ObjectSource pageTree;
    public ResourceMap resourceMap;
    public HashMap objectIndex;
    public int[] pageOrder;
    public HashSet written;
    public ArrayList pending;

    static {
        CameraState.parse("[1 0 0 1 0 0]", null);
        new PdfNumber(1);
    }

    // Writes every pending object once, including objects queued while writing.
    public final void flushPending() {
        while (!pending.isEmpty()) {
            ArrayList load = pending;
            // The list is swapped out before the pass, so objects queued during writing go into a
            // fresh list instead of the one being iterated. The outer loop repeats until a pass
            // queues nothing.
            pending = new ArrayList();
            for (int i = 0; i < load.size(); i++) {
                int index = ((Integer) load.get(i)).intValue();
                // The index is marked before writing, so a duplicate in this pass or a later one
                // is skipped.
                if (!written.contains(Integer.valueOf(index))) {
                    written.add(Integer.valueOf(index));
                    PdfObject writable =  pageTree.getObject(index);
                    int refindex = pageOrder[index];
                    writer.f.b(writable, refindex, 0, true);
                }
            }
        }
    }
}
