package app.config;

/** Fills a session builder from a use case's options. */
public interface ConfigUnpacker {
    void unpack(SessionOptions options, SessionConfigBuilder builder);
}
