// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed).
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.LocalUriFetcher buildFetcher(Uri uri);
}
