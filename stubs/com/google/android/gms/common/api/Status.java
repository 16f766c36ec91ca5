// Stand-in for Play services' Status (com.google.android.gms.common.api): a result code and message;
// e is the internal-error status; a() = isSuccess.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status e = new Status(8, "Internal error");

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean a() {
        return isSuccess();
    }
}
