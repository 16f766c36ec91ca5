package backends;

/**
 * Gives the backend that uploads the events of a destination.
 */
public interface BackendRegistry {
}
