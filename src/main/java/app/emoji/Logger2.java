package app.emoji;

import android.util.Log;

/**
 * The SDK's log: every call writes one line to the Android log under the tag "FaceSDK". The calls
 * without arguments mark that an error was caught at the caller's place.
 */
public final class Logger2 {
    private static final String TAG = "FaceSDK";

    private Logger2() {
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void b(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error() {
        Log.e(TAG, "error", new Throwable());
    }

    public static void logError() {
        Log.e(TAG, "error", new Throwable());
    }

    public static void logException() {
        Log.e(TAG, "exception", new Throwable());
    }

    public static void reportError() {
        Log.e(TAG, "error reported", new Throwable());
    }

    public static void c() {
        Log.w(TAG, "warning", new Throwable());
    }

    public static void warn() {
        Log.w(TAG, "warning", new Throwable());
    }
}
