package app.result;


/**
 * Certificate bytes.
 */
public final class CertificateParcel {
    public final byte[] value;

    public CertificateParcel(byte[] value) {
        this.value = value;
    }
}
