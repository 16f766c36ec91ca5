package app.flow;

import function.Mapper;

/** Defaults for collecting UI state: DEFAULT_MAPPER passes the state through unchanged. */
public final class AppConfig {
    public static final Mapper DEFAULT_MAPPER = value -> value;

    private AppConfig() {
    }
}
