// Stand-in for Tink's Registry (renamed): new key material for a template.
package registry;

import java.security.SecureRandom;

import keyset.KeyData;
import keyset.KeyTemplate;

public final class KeyRegistry {
    private KeyRegistry() {
    }

    public static KeyData newKeyData(KeyTemplate template) {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return new KeyData(template.typeUrl, key);
    }
}
