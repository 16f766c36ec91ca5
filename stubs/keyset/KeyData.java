// Stand-in for Tink's KeyData proto (renamed): the type URL and serialized key.
package keyset;

public class KeyData {
    public final String typeUrl;
    public final byte[] value;

    public KeyData(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
