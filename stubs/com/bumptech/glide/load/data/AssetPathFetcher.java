// Stand-in for Glide's AssetPathFetcher (its stream and file-descriptor kinds in one class): opens an
// asset by path.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetPathFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }

    public InputStream open() throws IOException {
        return assetManager.open(assetPath);
    }
}
