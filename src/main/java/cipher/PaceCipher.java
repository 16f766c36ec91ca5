package cipher;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * The block cipher a PACE protocol OID names: algorithm 0 is AES, 1 is two-key 3DES. Nonces and
 * secure messaging data are enciphered in CBC mode without padding.
 */
public final class PaceCipher {
    public final int algorithm;

    public PaceCipher(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getBlockSize() {
        return algorithm == 0 ? 16 : 8;
    }

    /** Deciphers data (a whole number of blocks) in CBC mode with a zero IV. */
    public byte[] decrypt(byte[] key, byte[] data) {
        return crypt(false, key, new byte[getBlockSize()], data);
    }

    /** Enciphers or deciphers whole blocks in CBC mode; a 16-byte 3DES key is K1 || K2. */
    public byte[] crypt(boolean encrypt, byte[] key, byte[] iv, byte[] data) {
        CBCBlockCipher cbc = new CBCBlockCipher(algorithm == 0 ? new AESEngine() : new DESedeEngine());
        cbc.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i += cbc.getBlockSize()) {
            cbc.processBlock(data, i, out, i);
        }
        return out;
    }

    /**
     * Key derivation of BSI TR-03110 / ICAO 9303: the hash of secret || 32-bit counter, cut to
     * the key length. keyType 1 gives 16 bytes of SHA-1 (3DES and AES-128), 2 gives 24 bytes of
     * SHA-256 (AES-192) and 3 gives 32 bytes of SHA-256 (AES-256). Counter 1 yields the encryption
     * key, 2 the MAC key and 3 the key derived from the password.
     */
    public static byte[] deriveKey(int keyType, byte[] secret, int counter) {
        try {
            MessageDigest digest = MessageDigest.getInstance(keyType == 1 ? "SHA-1" : "SHA-256");
            digest.update(secret);
            digest.update(ByteBuffer.allocate(4).putInt(counter).array());
            return Arrays.copyOf(digest.digest(), keyType == 1 ? 16 : keyType == 2 ? 24 : 32);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
