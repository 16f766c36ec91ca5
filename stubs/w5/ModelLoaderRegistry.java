// Stand-in for Glide's MultiModelLoaderFactory (renamed w5.ModelLoaderRegistry): the loaders
// registered for each model and data class.
package w5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    private final Map<List<Class>, ModelLoader> loaders = new HashMap<>();

    public void register(Class model, Class data, ModelLoader loader) {
        loaders.put(List.of(model, data), loader);
    }

    /** The loader registered for model and data classes; none is an error. */
    public ModelLoader getLoader(Class model, Class data) {
        ModelLoader loader = loaders.get(List.of(model, data));
        if (loader == null) {
            throw new IllegalStateException("No loader for " + model + " -> " + data);
        }
        return loader;
    }
}
