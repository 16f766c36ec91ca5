/*
 * Walks the dense arrays of a CompactHashMap by index, yielding keys, entries or values according
 * to the KeyValueIterator kind. currentIndex holds the next slot, or -1 once exhausted, and
 * lastReturned the slot last given out. Both next and remove first compare expectedModCount with
 * the map's modCount, and remove advances its own copy for the removal it makes.
 */
package app.emoji;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator implements Iterator {
    public final CompactHashMap map;
    public int expectedModCount;
    public int currentIndex;
    public int lastReturned;

    public MapIterator(CompactHashMap compactHashMap) {
        this.map = compactHashMap;
        this.expectedModCount = compactHashMap.modCount;
        // An empty map starts at -1, so hasNext is false at once.
        this.currentIndex = compactHashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        Object mapEntry;
        CompactHashMap compactHashMap = this.map;
        if (compactHashMap.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.currentIndex;
        this.lastReturned = i;
        // kind 0 yields keys, 1 entries, anything else values
        switch (((KeyValueIterator) this).kind) {
            case 0:
                Object[] keys = ((KeyValueIterator) this).owner.keys;
                keys.getClass();
                mapEntry = keys[i];
                break;
            case 1:
                mapEntry = new MapEntry(((KeyValueIterator) this).owner, i);
                break;
            default:
                Object[] values = ((KeyValueIterator) this).owner.values;
                values.getClass();
                mapEntry = values[i];
                break;
        }
        int next = this.currentIndex + 1;
        // With 3 entries, reading index 2 sets currentIndex to -1.
        if (next >= compactHashMap.entryCount) {
            next = -1;
        }
        this.currentIndex = next;
        return mapEntry;
    }

    @Override
    public final void remove() {
        CompactHashMap compactHashMap = this.map;
        int modCount = compactHashMap.modCount;
        int expected = this.expectedModCount;
        if (modCount != expected) {
            throw new ConcurrentModificationException();
        }
        int last = this.lastReturned;
        if (!(last >= 0)) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // Advanced by 32, the same step MapView adds to modCount for one removal; later next and
        // remove calls compare against this new value.
        this.expectedModCount = expected + 32;
        Object[] keys = compactHashMap.keys;
        keys.getClass();
        compactHashMap.remove(keys[last]);
        // After next returned slot 4, currentIndex 5 becomes 4, so slot 4 is read again; at the
        // end -1 becomes -2 and hasNext stays false.
        this.currentIndex--;
        this.lastReturned = -1;
    }
}
