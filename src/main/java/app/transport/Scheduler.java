package app.transport;

/**
 * A transport component that schedules the upload of logged events.
 */
public interface Scheduler {
}
