// Stand-in for CameraX's Quirks (renamed): quirks by type.
package quirks;

import java.util.HashMap;
import java.util.Map;

public class QuirkSet {
    private final Map<Class<?>, Object> entries = new HashMap<>();

    public Object get(Class<?> type) {
        return entries.get(type);
    }

    public void put(Class<?> type, Object quirk) {
        entries.put(type, quirk);
    }
}
