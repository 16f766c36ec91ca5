// Stand-in for Glide's content-URI fetcher (obfuscated com.bumptech.glide.load.data.a_2), by kind.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 extends LocalUriFetcher {
    public final int kind;

    public a_2(int kind, ContentResolver resolver, Uri uri) {
        super(resolver, uri);
        this.kind = kind;
    }
}
