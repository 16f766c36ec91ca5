// Stand-in for Glide's ModelLoaderFactory of asset/resource loaders (renamed).
package loaders;

public interface ScanClickListener {
    ModelLoader createLoader(ScaleAnimationListener factory);
}
