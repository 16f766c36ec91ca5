package persistence;

/**
 * Where logged events wait until they are uploaded.
 */
public interface eventStore {
}
