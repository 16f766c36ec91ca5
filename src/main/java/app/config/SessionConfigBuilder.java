package app.config;

import java.util.ArrayList;
import java.util.List;

/** Builds a SessionConfig. */
public class SessionConfigBuilder {
    public int template;
    public boolean enabled;
    public final List<Object> options = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();

    public void addOptions(Object option) {
        options.add(option);
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public SessionConfig build() {
        return new SessionConfig(template, enabled, new ArrayList<>(options), new ArrayList<>(callbacks));
    }
}
