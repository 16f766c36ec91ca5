// Stand-in for Guava's UnmodifiableListIterator (renamed vision.FixedListIterator).
package vision;

import java.util.ListIterator;

public class FixedListIterator implements ListIterator<Object> {
    private final ListIterator<Object> it;

    public FixedListIterator(ListIterator<Object> it) {
        this.it = it;
    }

    @Override public boolean hasNext() { return it.hasNext(); }
    @Override public Object next() { return it.next(); }
    @Override public boolean hasPrevious() { return it.hasPrevious(); }
    @Override public Object previous() { return it.previous(); }
    @Override public int nextIndex() { return it.nextIndex(); }
    @Override public int previousIndex() { return it.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
