/*
 * Presents a CompactHashMap as a live set: mode 0 is its entry view, any other mode its key view.
 * contains, iterator and remove ask delegateOrNull and, when it returns a map, forward to that
 * map's entrySet or keySet, except the key-view contains, which goes straight to containsKey.
 * Otherwise they work on the compact arrays directly. Iteration uses KeyValueIterator kind 1 for
 * entries and 0 for keys, and clear and size act on the whole map in both modes.
 */
package app.emoji;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
    public final int mode;
    public final CompactHashMap table;

    public MapView(CompactHashMap table, int mode) {
        this.mode = mode;
        this.table = table;
    }

    @Override
    public final void clear() {
        // Both branches clear every mapping, so clearing the key view or the entry view empties
        // the map.
        switch (this.mode) {
            case 0:
                this.table.clear();
                break;
            default:
                this.table.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object o) {
        boolean contains;
        switch (this.mode) {
            case 0:
                CompactHashMap table = this.table;
                Map entrySet = table.delegateOrNull();
                if (entrySet != null) {
                    contains = entrySet.entrySet().contains(o);
                    break;
                } else {
                    // Only a Map.Entry can match: its key must be found by indexOf and s4_2.b2
                    // must accept the stored value against the entry's value; anything else gives
                    // false.
                    if (o instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) o;
                        int key = table.indexOf(entry.getKey());
                        if (key != -1) {
                            Object[] values = table.values;
                            // getClass here throws NullPointerException if the array is null,
                            // before it is indexed.
                            values.getClass();
                            if (s4_2.b2(values[key], entry.getValue())) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    contains = false;
                    break;
                }
            default:
                contains = this.table.containsKey(o);
                break;
        }
        return contains;
    }

    @Override
    public final Iterator iterator() {
        // Entry mode yields a new MapEntry per step and key mode the elements of the keys array,
        // both through KeyValueIterator.
        switch (this.mode) {
            case 0:
                CompactHashMap table = this.table;
                Map entrySet = table.delegateOrNull();
                if (entrySet != null) {
                    return entrySet.entrySet().iterator();
                } else {
                    return new KeyValueIterator(table, 1);
                }
            default:
                CompactHashMap table2 = this.table;
                Map entrySet2 = table2.delegateOrNull();
                if (entrySet2 != null) {
                    return entrySet2.keySet().iterator();
                } else {
                    return new KeyValueIterator(table2, 0);
                }
        }
    }

    @Override
    public final boolean remove(Object o) {
        boolean remove;
        switch (this.mode) {
            case 0:
                CompactHashMap table = this.table;
                Map entrySet = table.delegateOrNull();
                if (entrySet != null) {
                    remove = entrySet.entrySet().remove(o);
                    break;
                } else {
                    if (o instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) o;
                        // When the arrays are unallocated none of them is read and the result is
                        // false.
                        if (!table.arraysUnallocated()) {
                            int mask = table.hashMask();
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            Object hashTable = table.table;
                            hashTable.getClass();
                            int[] entries = table.entries;
                            entries.getClass();
                            Object[] keys = table.keys;
                            keys.getClass();
                            Object[] values = table.values;
                            values.getClass();
                            // A result other than -1 is taken as the slot to free.
                            int index = s4_2.d2(key, value, mask, hashTable, entries, keys, values);
                            if (index != -1) {
                                // This path does its own bookkeeping: fillRemovedSlot, one less in
                                // entryCount, and modCount raised by 32, the step
                                // MapIterator.remove also adds to its expected count.
                                table.fillRemovedSlot(index, mask);
                                table.entryCount--;
                                table.modCount += 32;
                                remove = true;
                                break;
                            }
                        }
                    }
                    remove = false;
                    break;
                }
            default:
                CompactHashMap table2 = this.table;
                Map entrySet2 = table2.delegateOrNull();
                if (entrySet2 != null) {
                    remove = entrySet2.keySet().remove(o);
                } else {
                    remove = true;
                    // removeKey's result is compared by identity with the NOT_FOUND sentinel; any
                    // other result counts as a removal.
                    if (table2.removeKey(o) == CompactHashMap.NOT_FOUND) {
                        remove = false;
                    }
                }
                break;
        }
        return remove;
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.table.size();
            default:
                return this.table.size();
        }
    }
}
