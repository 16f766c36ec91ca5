package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options being built: values by key, in insertion order. */
public class MutableOptions {
    public final Map<OptionKey, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(OptionKey key, Object value) {
        values.put(key, value);
    }
}
