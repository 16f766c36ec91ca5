// Stand-in for Glide's local-URI data fetcher base (obfuscated com.bumptech.glide.load.data.e_2).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class e_2 {
    public final ContentResolver resolver;
    public final Uri uri;

    protected e_2(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
