package app.emoji;

import java.util.Map;
import java.util.Objects;

/**
 * The entry at index of map when it was made; its value is read and written through the map, by
 * key, so it stays right after the entry moves.
 */
public final class MapEntry implements Map.Entry {
    public final CompactHashMap map;
    public final Object key;

    public MapEntry(CompactHashMap map, int index) {
        this.map = map;
        this.key = map.keys[index];
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return map.get(key);
    }

    @Override
    public Object setValue(Object value) {
        return map.put(key, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(key, ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(getValue());
    }
}
