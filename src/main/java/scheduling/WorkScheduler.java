package scheduling;

/**
 * Schedules the upload work of the events waiting in the store.
 */
public interface WorkScheduler {
}
