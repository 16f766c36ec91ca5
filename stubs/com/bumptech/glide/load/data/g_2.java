// Stand-in for Glide's DataRewinder (obfuscated com.bumptech.glide.load.data.g_2): a() rewinds and
// gives the data, cleanup() releases it.
package com.bumptech.glide.load.data;

public interface g_2 {
    Object a();

    void cleanup();
}
