// Stand-in for Glide's request manager (obfuscated com.bumptech.glide.m_2): only used as the lock
// its connectivity listener restarts requests under, and to clear a GIF frame target (e).
package com.bumptech.glide;

import gif.FrameTarget;

public class m_2 {
    /** Clears target: the frame it holds is dropped. */
    public void e(FrameTarget target) {
        target.onLoadCleared();
    }
}
