// Stand-in for CameraX's Quirks (renamed): the quirks of one camera, by type.
package device;

import java.util.HashMap;
import java.util.Map;

public class QuirkSet {
    private final Map<Class<?>, Object> quirks = new HashMap<>();

    public Object get(Class<?> type) {
        return quirks.get(type);
    }

    public void put(Class<?> type, Object quirk) {
        quirks.put(type, quirk);
    }
}
