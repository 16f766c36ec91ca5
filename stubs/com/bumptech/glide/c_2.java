// Stand-in for an obfuscated executors helper (com.bumptech.glide.c_2): w() is the direct executor.
package com.bumptech.glide;

import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    public static Executor w() {
        return Runnable::run;
    }
}
