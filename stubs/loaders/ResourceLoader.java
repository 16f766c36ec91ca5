// Stand-in for Glide's ResourceLoader (renamed).
package loaders;

import android.content.res.Resources;

public class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final Object uriLoader;

    public ResourceLoader(Resources resources, Object uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
