// Stand-in for Glide's MultiModelLoaderFactory (renamed): the loaders registered per model and
// data class; build gives the one for a pair (none registered here).
package modelload;

import java.util.HashMap;
import java.util.Map;

public class MultiLoaderFactory {
    private final Map<String, DataLoader> loaders = new HashMap<>();

    public void register(Class<?> model, Class<?> data, DataLoader loader) {
        loaders.put(model.getName() + "/" + data.getName(), loader);
    }

    public DataLoader build(Class<?> model, Class<?> data) {
        DataLoader loader = loaders.get(model.getName() + "/" + data.getName());
        if (loader == null) {
            throw new IllegalStateException("No loader for " + model + " -> " + data);
        }
        return loader;
    }
}
