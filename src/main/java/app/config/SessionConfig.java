package app.config;

import java.util.List;

/** One capture request of a session: its template, options and callbacks. */
public class SessionConfig {
    public final int template;
    public final boolean enabled;
    public final List<Object> options;
    public final List<Object> callbacks;

    public SessionConfig(int template, boolean enabled, List<Object> options, List<Object> callbacks) {
        this.template = template;
        this.enabled = enabled;
        this.options = options;
        this.callbacks = callbacks;
    }
}
