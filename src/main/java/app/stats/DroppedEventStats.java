package app.stats;

import java.util.Collections;
import java.util.List;

/** Counts of events dropped per log source and reason, and the time window they cover. */
public final class DroppedEventStats {
    public static int defaultValue = 0;

    public final List<Object> sources;

    public DroppedEventStats(List<Object> sources) {
        this.sources = Collections.unmodifiableList(sources);
    }
}
