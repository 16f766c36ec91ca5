package app.emoji;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * A map kept in two parallel arrays, keys and values, filled from index 0 to entryCount - 1.
 * Removing an entry moves the last entry into its slot, so the arrays stay packed. Every change
 * of size moves modCount by 32, which the fail-fast MapIterator checks.
 */
public final class CompactHashMap extends AbstractMap {
    /** What removeKey returns when the key is absent (null is a valid value). */
    public static final Object NOT_FOUND = new Object();

    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int entryCount;
    public int modCount;

    /** Index of key, or -1. */
    public int indexOf(Object key) {
        for (int index = 0; index < entryCount; index++) {
            if (Objects.equals(keys[index], key)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (entryCount == keys.length) {
            keys = Arrays.copyOf(keys, entryCount * 2);
            values = Arrays.copyOf(values, entryCount * 2);
        }
        keys[entryCount] = key;
        values[entryCount] = value;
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
        Arrays.fill(keys, 0, entryCount, null);
        Arrays.fill(values, 0, entryCount, null);
        entryCount = 0;
        modCount += 32;
    }

    /** Removes key and returns its value, or NOT_FOUND when it is absent. */
    public Object removeKey(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return NOT_FOUND;
        }
        Object old = values[index];
        int last = entryCount - 1;
        keys[index] = keys[last];
        values[index] = values[last];
        keys[last] = null;
        values[last] = null;
        entryCount = last;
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
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new KeyValueIterator(CompactHashMap.this, 1);
            }

            @Override
            public int size() {
                return entryCount;
            }
        };
    }
}
