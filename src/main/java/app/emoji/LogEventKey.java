package app.emoji;

/**
 * The key of a logged inference event.
 */
public final class LogEventKey {
    public final String name;

    public LogEventKey(String name) {
        this.name = name;
    }
}
