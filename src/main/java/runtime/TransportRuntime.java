package runtime;

/**
 * The transport runtime; its class name is the transport components' log name.
 */
public final class TransportRuntime {
    private TransportRuntime() {
    }
}
