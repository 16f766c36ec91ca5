package app.result;


/**
 * Hash bytes.
 */
public final class HashParcel {
    public final byte[] value;

    public HashParcel(byte[] value) {
        this.value = value;
    }
}
