// Stand-in for Glide's MultiModelLoaderFactory (renamed): the loader for a model/data pair.
package loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    private final Map<String, ModelLoader> loaders = new HashMap<>();

    public void register(Class<?> model, Class<?> data, ModelLoader loader) {
        loaders.put(model.getName() + "/" + data.getName(), loader);
    }

    public ModelLoader build(Class<?> model, Class<?> data) {
        ModelLoader loader = loaders.get(model.getName() + "/" + data.getName());
        if (loader == null) {
            throw new IllegalStateException("No loader for " + model + " -> " + data);
        }
        return loader;
    }
}
