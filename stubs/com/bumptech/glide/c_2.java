// Stand-in for Glide's Preconditions/Executors helpers (obfuscated com.bumptech.glide.c_2): q is
// checkNotNull with a message, t(message, condition) checkArgument, w() the direct executor.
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

    public static void t(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Executor w() {
        return Runnable::run;
    }

    /** Preconditions.checkNotNull. */
    public static Object r(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
