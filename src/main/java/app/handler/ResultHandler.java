package app.handler;

/** Called back with no argument. */
public interface ResultHandler {
    void invoke();
}
