package app.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only copy of options. */
public class CaptureOptions {
    public final Map<OptionKey, Object> values;

    public CaptureOptions(Map<OptionKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static CaptureOptions from(MutableOptions options) {
        return new CaptureOptions(options.values);
    }
}
