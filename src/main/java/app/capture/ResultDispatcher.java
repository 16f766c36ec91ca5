package app.capture;

import android.os.Handler;
import android.os.Looper;

import app.cert.handlers.DataCallback;

/**
 * Hands a background result to its callback on the main thread (kind 14: the key store made for
 * the certificate request). The frame buffer of the camera client also keeps one as its
 * dispatcher, where it only marks that frames are released.
 */
public final class ResultDispatcher {
    public final int kind;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    /** Posts data to callback.onData, or the error to callback.onError when error is not null. */
    public final void dispatch(DataCallback callback, byte[] data, Exception error) {
        mainHandler.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onData(data);
            }
        });
    }
}
