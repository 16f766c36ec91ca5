// Stand-in for Glide's Registry.MissingComponentException, the registry's exception for a missing
// component: an unchecked exception with a message.
package com.bumptech.glide;

public class MissingComponentException extends RuntimeException {
    public MissingComponentException(String message) {
        super(message);
    }
}
