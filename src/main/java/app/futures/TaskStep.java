package app.futures;

/** One transforming step of a future chain. */
public interface TaskStep {
    Object apply(Object input);
}
