package app.liveness;

/**
 * A failed service call. type: 1 the connection failed, 2 the server answered with an error code
 * (details holds that exception), 3 an HTTP status outside 2xx, 4 a body that is not JSON, 7 a body
 * in an unexpected format (details holds the body).
 */
public final class ApiError extends Exception {
    public final int type;
    public final Object details;

    public ApiError(int type, String message) {
        super(message);
        this.type = type;
        this.details = message;
    }

    public ApiError(int type, Exception details) {
        super(details.getMessage(), details);
        this.type = type;
        this.details = details;
    }
}
