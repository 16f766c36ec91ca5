package app.sync;

/** A store job run inside a transaction; gives its result. */
public interface DataSink {
    Object execute();
}
