package app.emoji;

/**
 * A logged inference event: its key, how many times it happened and its duration statistics.
 */
public final class LogEvent {
    public final LogEventKey key;
    public final long eventCount;
    public final Object inferenceDurationStats;

    public LogEvent(LogEventKey key, long eventCount, Object inferenceDurationStats) {
        this.key = key;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
