package app.emoji;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map kept in parallel arrays, keys, values and entries, filled from index 0 to
 * entryCount - 1, with a table of bucket chains over them. table (an int[] of mask + 1 buckets)
 * holds 1 + the index of each bucket's first entry and entries[i] 1 + the index of the next entry
 * in entry i's bucket; 0 ends a chain. A key's bucket is hashCode(key) & mask. Removing an entry
 * moves the last entry into its slot, so the arrays stay packed. Every change of size moves
 * modCount by 32, which the fail-fast MapIterator checks. The arrays are made on the first put.
 */
public final class CompactHashMap extends AbstractMap {
    /** What removeKey returns when the key is absent (null is a valid value). */
    public static final Object NOT_FOUND = new Object();

    public Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int entryCount;
    public int modCount;

    public boolean arraysUnallocated() {
        return table == null;
    }

    public int hashMask() {
        return ((int[]) table).length - 1;
    }

    /** This map never hands its entries over to another map, so there is no delegate. */
    public Map delegateOrNull() {
        return null;
    }

    /** Index of key, or -1. */
    public int indexOf(Object key) {
        if (arraysUnallocated()) {
            return -1;
        }
        for (int next = ((int[]) table)[Objects.hashCode(key) & hashMask()]; next != 0; next = entries[next - 1]) {
            if (Objects.equals(keys[next - 1], key)) {
                return next - 1;
            }
        }
        return -1;
    }

    private void link(int index) {
        int[] heads = (int[]) table;
        int bucket = Objects.hashCode(keys[index]) & (heads.length - 1);
        entries[index] = heads[bucket];
        heads[bucket] = index + 1;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        int capacity = arraysUnallocated() ? 4 : entryCount == keys.length ? entryCount * 2 : keys.length;
        if (arraysUnallocated() || capacity != keys.length) {
            keys = keys == null ? new Object[capacity] : Arrays.copyOf(keys, capacity);
            values = values == null ? new Object[capacity] : Arrays.copyOf(values, capacity);
            entries = new int[capacity];
            // Twice as many buckets as slots; the chains are rebuilt for the new mask.
            table = new int[capacity * 2];
            for (int i = 0; i < entryCount; i++) {
                link(i);
            }
        }
        keys[entryCount] = key;
        values[entryCount] = value;
        link(entryCount);
        entryCount++;
        modCount += 32;
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public int size() {
        return entryCount;
    }

    @Override
    public boolean isEmpty() {
        return entryCount == 0;
    }

    @Override
    public void clear() {
        if (!arraysUnallocated()) {
            Arrays.fill(keys, 0, entryCount, null);
            Arrays.fill(values, 0, entryCount, null);
            Arrays.fill(entries, 0);
            Arrays.fill((int[]) table, 0);
        }
        entryCount = 0;
        modCount += 32;
    }

    /**
     * Fills the slot index, already unlinked from its chain, with the last entry (entryCount - 1)
     * and points the link that led to the last entry at index. The caller then lowers entryCount.
     */
    public void fillRemovedSlot(int index, int mask) {
        int last = entryCount - 1;
        if (index < last) {
            keys[index] = keys[last];
            values[index] = values[last];
            entries[index] = entries[last];
            int[] heads = (int[]) table;
            int bucket = Objects.hashCode(keys[index]) & mask;
            if (heads[bucket] == last + 1) {
                heads[bucket] = index + 1;
            } else {
                int link = heads[bucket] - 1;
                while (entries[link] != last + 1) {
                    link = entries[link] - 1;
                }
                entries[link] = index + 1;
            }
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    /** Removes key and returns its value, or NOT_FOUND when it is absent. */
    public Object removeKey(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return NOT_FOUND;
        }
        Object old = values[index];
        // Unlinks the entry by its own key and value, as the entry view's removal does.
        s4_2.d2(key, old, hashMask(), table, entries, keys, values);
        fillRemovedSlot(index, hashMask());
        entryCount--;
        modCount += 32;
        return old;
    }

    @Override
    public Object remove(Object key) {
        Object old = removeKey(key);
        return old == NOT_FOUND ? null : old;
    }

    @Override
    public Set entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, 1);
    }
}
