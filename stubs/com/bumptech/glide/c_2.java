// Stand-in for Glide's Preconditions (obfuscated com.bumptech.glide.c_2): q is checkNotNull with a
// message.
package com.bumptech.glide;

public final class c_2 {
    private c_2() {
    }

    public static Object q(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
