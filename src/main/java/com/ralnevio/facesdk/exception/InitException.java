/*
 * Checked exception that carries an integer init error code and picks its message from that code.
 */
package com.ralnevio.facesdk.exception;

import errors.InitErrorSwitchMap;

import app.capture.StringUtils2;

public final class InitException extends Exception {
    public final int code;

    public InitException(int code) {
        this.code = code;
    }

    @Override
    public final String getMessage() {
        // The code is passed through StringUtils2.ordinal to index InitErrorSwitchMap.values.
        // Unmatched entries return Exception's message, which is null because no message is given
        // to the superclass.
        switch (InitErrorSwitchMap.values[StringUtils2.ordinal(this.code)]) {
            case 1:
                return "In process already.";
            case 2:
                return "Context is null.";
            case 3:
                return "FaceSDK core is missing";
            case 4:
                return "FaceSDK internal error";
            default:
                return super.getMessage();
        }
    }
}
