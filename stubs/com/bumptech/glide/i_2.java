// Stand-in for Glide's obfuscated registry exception for a missing component (com.bumptech.glide):
// an unchecked exception with a message.
package com.bumptech.glide;

public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
