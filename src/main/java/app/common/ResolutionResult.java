package app.common;

import android.app.PendingIntent;

/**
 * A result with version, status code, the pending intent that resolves it and a message.
 */
public final class ResolutionResult {
    public final int version;
    public final int code;
    public final PendingIntent pendingIntent;
    public final String message;

    public ResolutionResult(int version, int code, PendingIntent pendingIntent, String message) {
        this.version = version;
        this.code = code;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
