// Stand-in for Glide's MultiModelLoaderFactory as the asset loaders take it (renamed).
package loaders;

public class ScaleAnimationListener {
}
