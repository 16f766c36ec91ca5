package app.emoji;

import java.util.ListIterator;

/**
 * A list iterator that walks backing and hands out each element through transform. Removal goes
 * to backing; set and add are refused, since a transformed element cannot be turned back.
 */
public abstract class HtmlDumpCallback implements ListIterator {
    public final ListIterator backing;

    protected HtmlDumpCallback(ListIterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backing.next());
    }

    @Override
    public final boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public final Object previous() {
        return transform(backing.previous());
    }

    @Override
    public final int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public final void remove() {
        backing.remove();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
