// Stand-in for Glide's ResourceLoader (renamed): resource ids loaded through a Uri loader.
package modelload;

import android.content.res.Resources;

public class ResourceUriLoader implements DataLoader {
    public final Resources resources;
    public final DataLoader uriLoader;

    public ResourceUriLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
