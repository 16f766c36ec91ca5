package inject;

/**
 * Supplies an instance on each call.
 */
public interface Provider {
    Object get();
}
