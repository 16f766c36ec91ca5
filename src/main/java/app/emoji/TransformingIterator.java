/*
 * List iterator wrapper that maps each element through the owning list's function.
 */
package app.emoji;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingIterator extends HtmlDumpCallback {
    public final AbstractList kind;
    public final int source;

    public TransformingIterator(AbstractList abstractList, ListIterator listIterator, int controls) {
        super(listIterator);
        this.source = controls;
        this.kind = abstractList;
    }

    @Override
    public final Object transform(Object keyEvent) {
        // A non-zero source means the list is read as a random-access transforming list, and zero
        // as a sequential one. A list of the other kind would fail this cast.
        if (this.source != 0) {
            Object result = ((Converter) ((com.google.android.gms.internal.mlkit_vision_text_bundled_common.TransformingRandomAccessList) this.kind).function).convert(keyEvent);

            return result;
        } else {
            Object result = ((Converter) ((com.google.android.gms.internal.mlkit_vision_text_bundled_common.TransformingSequentialList) this.kind).function).convert(keyEvent);

            return result;
        }
    }
}
