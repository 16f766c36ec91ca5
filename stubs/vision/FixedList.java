// Stand-in for Guava's ImmutableList (renamed vision.FixedList): a fixed list over an array prefix.
package vision;

import java.util.AbstractList;

public class FixedList extends AbstractList<Object> {
    private final Object[] items;
    private final int count;

    public FixedList(int count, Object[] items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + " of " + count);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(super.listIterator(index));
    }
}
