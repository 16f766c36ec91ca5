package app.callback;

/** Told the outcome of a completed operation. */
public interface ResultCallback {
    void accept(CompletionResult result);
}
