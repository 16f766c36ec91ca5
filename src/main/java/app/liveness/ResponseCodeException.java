package app.liveness;

/** A non-zero result code in a face-match answer (11 when the answer has no results). */
public final class ResponseCodeException extends Exception {
    public final int code;

    public ResponseCodeException(int code) {
        super("Response code " + code);
        this.code = code;
    }
}
