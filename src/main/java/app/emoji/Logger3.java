package app.emoji;

import android.util.Log;

/** Error logging with a tag, a cause and a message. */
public final class Logger3 {
    private Logger3() {
    }

    public static void error(String tag, Throwable cause, String message) {
        Log.e(tag, message, cause);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, Throwable cause, String message) {
        Log.w(tag, message, cause);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
