package app.config;

import java.util.Collections;
import java.util.Map;

/** Tags carried with a capture request, by name. */
public class OptionsMap {
    public static final OptionsMap EMPTY = new OptionsMap(Collections.emptyMap());

    public final Map entries;

    public OptionsMap(Map entries) {
        this.entries = entries;
    }
}
