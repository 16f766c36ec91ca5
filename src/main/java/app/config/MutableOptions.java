package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options being built: values by key, in insertion order. */
public class MutableOptions implements OptionsHolder {
    public final Map<OptionKey, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public static MutableOptions copyOf(OptionsHolder source) {
        MutableOptions copy = new MutableOptions();
        copy.values.putAll(source.values());
        return copy;
    }

    public void insert(OptionKey key, Object value) {
        values.put(key, value);
    }

    @Override
    public Map<OptionKey, Object> values() {
        return values;
    }
}
