// Stand-in for Glide's RequestManager: only used as the lock its connectivity listener restarts
// requests under, and to clear a GIF frame target.
package com.bumptech.glide;

import gif.FrameTarget;

public class RequestManager {
    /** Clears target: the frame it holds is dropped. */
    public void clear(FrameTarget target) {
        target.onLoadCleared();
    }
}
