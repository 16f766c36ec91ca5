package request;

/**
 * Builds the requests of a feature; kind picks which one.
 */
public final class RequestMapper {
    public final int kind;

    public RequestMapper(int kind) {
        this.kind = kind;
    }
}
