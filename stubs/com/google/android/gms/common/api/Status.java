// Stand-in for Play services' Status (com.google.android.gms.common.api): a result code;
// e is the internal-error status; a() = isSuccess.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status e = new Status(8);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean a() {
        return isSuccess();
    }
}
