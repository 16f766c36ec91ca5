package scheduling;

/**
 * The delays and conditions under which uploads are scheduled.
 */
public interface SchedulerConfig {
}
