package app.parcel3;

/**
 * A result kept for a later request (a stored API answer): the value, and the time it was stored.
 */
public class StoredResult {
    public final Object value;
    public final long storedAtMillis;

    public StoredResult(Object value, long storedAtMillis) {
        this.value = value;
        this.storedAtMillis = storedAtMillis;
    }
}
