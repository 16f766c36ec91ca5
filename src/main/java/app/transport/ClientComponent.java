/*
 * Holds the collaborators needed to schedule and send events: an executor, a backend registry, a
 * work scheduler, an event store and a serializer, each fixed once in the constructor.
 */
package app.transport;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.eventStore;

import runtime.TransportRuntime;

import scheduling.WorkScheduler;

import synchronization.EventSerializer;

public final class ClientComponent implements Scheduler {
    /**
     * Logs under the TransportRuntime class name, so this component's messages appear with that
     * runtime's log output.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final eventStore eventStore;
    public final Executor executor;
    public final EventSerializer eventSerializer;
    public final BackendRegistry uploader;
    public final WorkScheduler workScheduler;

    public ClientComponent(Executor executor2, BackendRegistry uploader2, WorkScheduler workScheduler2, eventStore eventStore2, EventSerializer eventSerializer2) {
        this.executor = executor2;
        this.uploader = uploader2;
        this.workScheduler = workScheduler2;
        this.eventStore = eventStore2;
        this.eventSerializer = eventSerializer2;
    }
}
