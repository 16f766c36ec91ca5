// Stand-in for Glide's ModelLoaderFactory (renamed w5.ModelLoaderProvider): builds a loader from the
// registry.
package w5;

public interface ModelLoaderProvider {
    ModelLoader build(ModelLoaderRegistry registry);
}
