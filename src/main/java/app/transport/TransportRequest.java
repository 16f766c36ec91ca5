package app.transport;

import java.net.URL;

/** One upload: where to, the API key (may be null) and the body to encode. */
public final class TransportRequest {
    public final URL url;
    public final String apiKey;
    public final Object payload;

    public TransportRequest(URL url, String apiKey, Object payload) {
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
    }
}
