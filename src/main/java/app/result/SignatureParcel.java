package app.result;


/**
 * Signature bytes.
 */
public final class SignatureParcel {
    public final byte[] value;

    public SignatureParcel(byte[] value) {
        this.value = value;
    }
}
