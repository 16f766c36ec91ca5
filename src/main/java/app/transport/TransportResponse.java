package app.transport;

import java.net.URL;

/** The answer to an upload: the HTTP status, a redirect target if any, and the wait asked for. */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
