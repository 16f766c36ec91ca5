// Stand-in for Tink's Keyset.Key proto (renamed): key data, id, status and output prefix, set
// through its builder.
package keyset;

import com.google.crypto.tink.shaded.protobuf.x_2;

public class KeyEntry {
    public KeyData keyData;
    public int keyId;
    public boolean enabled;
    public OutputPrefixType outputPrefixType;

    public static x_2 newBuilder() {
        return new x_2(new KeyEntry());
    }

    public static void setKeyData(KeyEntry key, KeyData data) {
        key.keyData = data;
    }

    public static void setKeyId(KeyEntry key, int id) {
        key.keyId = id;
    }

    public static void markEnabled(KeyEntry key) {
        key.enabled = true;
    }

    public static void setOutputPrefixType(KeyEntry key, OutputPrefixType type) {
        key.outputPrefixType = type;
    }

    public int getKeyId() {
        return keyId;
    }
}
