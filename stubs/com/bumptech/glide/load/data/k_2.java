// Stand-in for Glide's asset-path data fetcher (obfuscated com.bumptech.glide.load.data.k_2): opens
// an asset by path.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class k_2 {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    public InputStream open() throws IOException {
        return assets.open(path);
    }
}
