package scheduling;

import android.content.Context;

import persistence.eventStore;

/**
 * Schedules uploads of the events in eventStore as config says, in context.
 */
public final class EventWriter implements WorkScheduler {
    public final Context context;
    public final eventStore eventStore;
    public final SchedulerConfig config;

    public EventWriter(Context context, eventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
