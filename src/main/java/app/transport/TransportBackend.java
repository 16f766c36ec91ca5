package app.transport;

import java.io.IOException;
import java.io.Writer;

/** The log backend's HTTP side: the read timeout (ms) and the encoder of request bodies. */
public class TransportBackend {
    public final int readTimeout;
    public final Encoder encoder;

    public interface Encoder {
        void encode(Writer writer, Object payload) throws IOException;
    }

    public TransportBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
