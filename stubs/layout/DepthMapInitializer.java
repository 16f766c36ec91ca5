// Stand-in for Compose's DepthSortedSet map initializer (renamed): makes the node-to-depth map.
package layout;

import java.util.HashMap;
import java.util.function.Supplier;

public final class DepthMapInitializer implements Supplier<Object> {
    public static final DepthMapInitializer INSTANCE = new DepthMapInitializer();

    private DepthMapInitializer() {
    }

    @Override
    public Object get() {
        return new HashMap<Object, Integer>();
    }
}
