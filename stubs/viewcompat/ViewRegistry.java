// Stand-in for androidx.core's ViewCompat view-keyed registry (renamed).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap map = new WeakHashMap();

    private ViewRegistry() {
    }
}
