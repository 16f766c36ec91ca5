// Stand-in for an obfuscated helper class that sits under the kotlinx.coroutines package name
// (kotlinx.coroutines.f0_2) and holds, among others, the transport logger: o(tag, format, arg) logs a debug
// line, q(tag, error, message) logs an error; r(context) requires a context.
package kotlinx.coroutines;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

public final class f0_2 {

    private f0_2() {
    }

    public static void o(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void q(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }

    public static void r(Context context) {
        Objects.requireNonNull(context, "context");
    }
}
