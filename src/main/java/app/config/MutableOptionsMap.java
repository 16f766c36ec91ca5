package app.config;

import java.util.LinkedHashMap;

/** Tags being collected. */
public final class MutableOptionsMap extends OptionsMap {
    private MutableOptionsMap() {
        super(new LinkedHashMap());
    }

    public static MutableOptionsMap create() {
        return new MutableOptionsMap();
    }
}
