package app.scheduling;

/** Something holding the event store. */
public class EventStoreHolder {
    public final Object store;

    public EventStoreHolder(Object store) {
        this.store = store;
    }
}
