package app.network;

/** Makes the service requests of a liveness run, all against one base address. */
public final class NetworkFactory {
}
