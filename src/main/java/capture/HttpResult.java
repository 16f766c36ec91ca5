package capture;

/**
 * The outcome of one HTTP call of the face service: the response body as text, the HTTP status,
 * and the error (an ApiError) when the call failed; error is null on success.
 */
public final class HttpResult {
    public Object body;
    public Object error;
    public int statusCode;

    public HttpResult(Object body, Object error, int statusCode) {
        this.body = body;
        this.error = error;
        this.statusCode = statusCode;
    }
}
