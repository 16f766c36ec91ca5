package app.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only copy of options. */
public class CaptureOptions implements OptionsHolder {
    public static final CaptureOptions EMPTY = new CaptureOptions(Collections.emptyMap());

    private final Map<OptionKey, Object> values;

    public CaptureOptions(Map<OptionKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static CaptureOptions from(OptionsHolder options) {
        return new CaptureOptions(options.values());
    }

    @Override
    public Map<OptionKey, Object> values() {
        return values;
    }
}
