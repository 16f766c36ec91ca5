// Stand-in for an obfuscated Glide utility class (com.bumptech.glide.c_2): q is checkNotNull with a
// message, w() the direct executor.
package com.bumptech.glide;

import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    public static Object q(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Executor w() {
        return Runnable::run;
    }
}
