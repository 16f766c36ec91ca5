package app.scheduling;

import app.runtime.EventContext;

/** Schedules an upload of a context's events (attempt number, force). */
public interface WorkScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
