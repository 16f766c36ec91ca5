package app.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Builds a SessionConfig: template, options (later options override), callbacks. */
public class SessionConfigBuilder {
    public int template = -1;
    public boolean enabled;
    public MutableOptions options = MutableOptions.create();
    public final List<Object> callbacks = new ArrayList<>();

    public void addOptions(OptionsHolder more) {
        options.values.putAll(more.values());
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public void addCallbacks(List<Object> more) {
        callbacks.addAll(more);
    }

    public SessionConfig build() {
        return new SessionConfig(new ArrayList<>(), CaptureOptions.from(options), template, RangeOptions.DEFAULT_RANGE,
                new ArrayList<>(callbacks), enabled, new OptionsMap(new LinkedHashMap()), null);
    }
}
