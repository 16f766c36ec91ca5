package app.config;

import java.util.Map;

/** A set of options read by key. */
public interface OptionsHolder {
    Map<OptionKey, Object> values();

    default Object retrieve(OptionKey key, Object defaultValue) {
        Map<OptionKey, Object> values = values();
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
