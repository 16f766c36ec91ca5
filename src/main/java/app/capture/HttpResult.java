package app.capture;

/** A built value with the kind it was built for (a recognizer's options, kind 0). */
public final class HttpResult {
    public final Object value;
    public final int kind;

    public HttpResult(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
