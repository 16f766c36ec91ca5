// Stand-in for Glide's ModelLoaderFactory (renamed).
package modelload;

public interface LoaderFactory {
    DataLoader build(MultiLoaderFactory factory);
}
