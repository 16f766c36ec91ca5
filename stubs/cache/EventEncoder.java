// Stand-in for Glide's ModelCache (renamed): models kept by key.
package cache;

import java.util.HashMap;
import java.util.Map;

public class EventEncoder {
    public final Map<Object, Object> cache = new HashMap<>();
    public final Object source;

    public EventEncoder(Object source) {
        this.source = source;
    }
}
