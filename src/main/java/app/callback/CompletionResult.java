package app.callback;

/** The outcome of a completed operation; get() gives its value. */
public interface CompletionResult {
    Object get();
}
