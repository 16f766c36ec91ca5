// Stand-in for Glide's DataRewinder: rewindAndGet() rewinds and gives the data, cleanup() releases
// it.
package com.bumptech.glide.load.data;

public interface DataRewinder {
    Object rewindAndGet();

    void cleanup();
}
