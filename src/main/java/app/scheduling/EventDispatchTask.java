package app.scheduling;

/** Re-schedules the pending uploads: the store to read and the scheduler to hand them to. */
public class EventDispatchTask {
    public final Object store;
    public final Object scheduler;

    public EventDispatchTask(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
