// Stand-in for CameraX's Config (renamed): options by key; retrieveOption throws
// IllegalArgumentException for an unset option.
package config;

import java.util.LinkedHashMap;
import java.util.Map;

public class CaptureOptions {
    protected final Map<OptionKey, Object> options = new LinkedHashMap<>();

    public Object retrieveOption(OptionKey key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key);
    }
}
