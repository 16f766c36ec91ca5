// Stand-in for Glide's HttpGlideUrlLoader with its model cache (renamed).
package loaders;

import modelload.DataLoader;

public class CachedUrlLoader implements DataLoader {
    public final Object cache;

    public CachedUrlLoader(Object cache) {
        this.cache = cache;
    }
}
