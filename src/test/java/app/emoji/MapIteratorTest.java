package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapIteratorTest {

    private static CompactHashMap mapOf(String... keys) {
        CompactHashMap map = new CompactHashMap();
        for (String key : keys) {
            map.put(key, key.toUpperCase());
        }
        return map;
    }

    @Test
    public void removingThroughTheIteratorVisitsEveryEntryOnce() {
        CompactHashMap map = mapOf("a", "b", "c");
        List<Object> seen = new ArrayList<>();
        Iterator it = new KeyValueIterator(map, 1);
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            seen.add(entry.getKey() + "=" + entry.getValue());
            if (entry.getKey().equals("a")) {
                it.remove();
            }
        }
        assertEquals(List.of("a=A", "c=C", "b=B"), seen);
        assertEquals(2, map.size());
        assertFalse(map.containsKey("a"));
    }

    @Test
    public void iteratorFailsFastAndRefusesASecondRemove() {
        CompactHashMap map = mapOf("a", "b");
        Iterator keys = new KeyValueIterator(map, 0);
        assertEquals("a", keys.next());
        keys.remove();
        assertThrows(IllegalStateException.class, keys::remove);

        map.put("z", "Z");
        assertThrows(ConcurrentModificationException.class, keys::next);
    }

    @Test
    public void entryViewRemovesOnlyAMatchingEntryAndKeepsTheChainsWhole() {
        CompactHashMap map = new CompactHashMap();
        Map<Object, Object> expected = new HashMap<>();
        for (int i = 0; i < 20; i++) {
            // Multiples of 16 share few buckets, so removals relink long chains.
            map.put(i * 16, "v" + i);
            expected.put(i * 16, "v" + i);
        }
        assertFalse(map.entrySet().remove(new SimpleEntry<>(48, "other")));
        assertTrue(map.entrySet().remove(new SimpleEntry<>(48, "v3")));
        assertTrue(map.keySet().remove(0));
        expected.remove(48);
        expected.remove(0);
        assertFalse(map.entrySet().contains(new SimpleEntry<>(48, "v3")));
        assertEquals(expected, new HashMap<>(map));
        for (Object key : expected.keySet()) {
            assertEquals(expected.get(key), map.get(key));
        }
    }
}
