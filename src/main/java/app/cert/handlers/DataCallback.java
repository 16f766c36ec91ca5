package app.cert.handlers;

/**
 * Receives the outcome of a background step: the bytes it produced, or the error that stopped it.
 */
public interface DataCallback {
    void onData(byte[] data);

    void onError(Exception exception);
}
