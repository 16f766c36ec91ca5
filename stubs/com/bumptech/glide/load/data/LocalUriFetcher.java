// Stand-in for Glide's LocalUriFetcher, the base of its local-URI data fetchers.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class LocalUriFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;

    protected LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
