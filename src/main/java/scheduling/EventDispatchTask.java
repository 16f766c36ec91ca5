package scheduling;

import java.util.concurrent.Executor;

import persistence.eventStore;
import synchronization.EventSerializer;

/**
 * Hands the events of eventStore to scheduler on executor, one piece of store work at a time
 * through serializer.
 */
public final class EventDispatchTask {
    public final Executor executor;
    public final eventStore eventStore;
    public final WorkScheduler scheduler;
    public final EventSerializer serializer;

    public EventDispatchTask(Executor executor, eventStore eventStore, WorkScheduler scheduler, EventSerializer serializer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.serializer = serializer;
    }
}
