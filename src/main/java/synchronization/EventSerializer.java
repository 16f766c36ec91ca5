package synchronization;

/**
 * Runs store work one piece at a time.
 */
public interface EventSerializer {
}
