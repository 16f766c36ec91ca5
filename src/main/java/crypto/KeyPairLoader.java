package crypto;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

/**
 * Reads back a key pair kept as a PKCS#12 key store (made by app.cert.handlers.KeyStoreGenerator):
 * the first key entry, with the public key of its certificate.
 */
public final class KeyPairLoader {
    private KeyPairLoader() {
    }

    public static KeyPair load(InputStream in, char[] password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(in, password);
        Enumeration<String> aliases = keyStore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (keyStore.isKeyEntry(alias)) {
                Key key = keyStore.getKey(alias, password);
                return new KeyPair(keyStore.getCertificate(alias).getPublicKey(), (PrivateKey) key);
            }
        }
        throw new IllegalArgumentException("No key entry in the key store");
    }
}
