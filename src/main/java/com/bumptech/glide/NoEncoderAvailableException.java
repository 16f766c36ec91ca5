/*
 * Exception raised when no encoder is registered for a class; its message names the class and says
 * whether a source or a result encoder was sought.
 */
package com.bumptech.glide;

import app.capture.StringUtils2;

public final class NoEncoderAvailableException extends MissingComponentException {
    public NoEncoderAvailableException(Class cls, int i) {
        // Only i == 3 yields the source-encoder message.
        super(i != 3 ? StringUtils2.concat("Failed to find result encoder for resource class: ", cls, ", you may need to consider registering a new Encoder for the requested type or DiskCacheStrategy.DATA/DiskCacheStrategy.NONE if caching your transformed resource is unnecessary.") : "Failed to find source encoder for data class: " + cls);
    }

    public NoEncoderAvailableException(String str) {
        super(str);
    }
}
