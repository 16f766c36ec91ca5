// Stand-in for Glide's AssetUriLoader (renamed).
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements ModelLoader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
