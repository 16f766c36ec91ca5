package app.common;

/**
 * State shared by the PACE key agreements: the decrypted nonce that the mapping reads (kept as
 * Object; PaceKeyAgreement reads it as byte[]) and the secret the agreement ends with.
 */
public abstract class AbstractKeyAgreement {
    public Object nonce;
    public byte[] sharedSecret;
}
