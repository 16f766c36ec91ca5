package messaging;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.params.KeyParameter;

import cipher.PaceCipher;

/**
 * ICAO 9303 secure messaging with the session keys of PACE: commands get their data enciphered
 * into DO'87', Le into DO'97' and an 8-byte MAC into DO'8E'; responses are checked and unwrapped.
 * The send sequence counter starts at the given value and goes up by one per command and per
 * response. With AES the IV is the counter enciphered under the encryption key; with 3DES it is
 * zero.
 */
public final class SecureMessaging {
    public final PaceCipher cipher;
    public final byte[] kEnc;
    public final byte[] kMac;
    public final byte[] ssc;

    public SecureMessaging(PaceCipher cipher, byte[] kEnc, byte[] kMac, byte[] ssc) {
        this.cipher = cipher;
        this.kEnc = kEnc;
        this.kMac = kMac;
        this.ssc = ssc.clone();
    }

    /** Protects a short plain command APDU. */
    public byte[] wrap(byte[] apdu) {
        increment();
        int lc = apdu.length > 5 ? apdu[4] & 0xFF : 0;
        boolean hasLe = apdu.length == 5 || apdu.length > 5 + lc;
        byte[] header = {(byte) (apdu[0] | 0x0C), apdu[1], apdu[2], apdu[3]};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (lc > 0) {
            byte[] enc = cipher.crypt(true, kEnc, iv(), pad(Arrays.copyOfRange(apdu, 5, 5 + lc)));
            writeTlv(body, 0x87, concat(new byte[]{1}, enc));
        }
        if (hasLe) {
            writeTlv(body, 0x97, new byte[]{apdu[apdu.length - 1]});
        }
        byte[] mac = mac(concat(pad(header), body.toByteArray()));
        writeTlv(body, 0x8E, mac);
        byte[] data = body.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, 4);
        out.write(data.length);
        out.write(data, 0, data.length);
        out.write(0);
        return out.toByteArray();
    }

    /** Checks and unwraps a protected response APDU into plain data followed by the status word. */
    public byte[] unwrap(byte[] response) throws SecureMessagingException {
        increment();
        if (response.length == 2) {
            // An error status the card sends without protection
            return response;
        }
        byte[] enc = null;
        byte[] status = null;
        byte[] mac = null;
        int macStart = 0;
        int i = 0;
        int end = response.length - 2;
        while (i < end) {
            int tag = response[i] & 0xFF;
            int start = i;
            int len = response[++i] & 0xFF;
            if (len == 0x81) {
                len = response[++i] & 0xFF;
            } else if (len == 0x82) {
                len = (response[i + 1] & 0xFF) << 8 | response[i + 2] & 0xFF;
                i += 2;
            }
            i++;
            if (i + len > end) {
                throw new SecureMessagingException("Malformed protected response");
            }
            byte[] value = Arrays.copyOfRange(response, i, i + len);
            if (tag == 0x87) {
                enc = value;
            } else if (tag == 0x99) {
                status = value;
            } else if (tag == 0x8E) {
                mac = value;
                macStart = start;
            }
            i += len;
        }
        if (mac == null || status == null) {
            throw new SecureMessagingException("Protected response lacks DO'8E' or DO'99'");
        }
        if (!Arrays.equals(mac, mac(Arrays.copyOfRange(response, 0, macStart)))) {
            throw new SecureMessagingException("Response MAC does not match");
        }
        byte[] data = new byte[0];
        if (enc != null) {
            data = unpad(cipher.crypt(false, kEnc, iv(), Arrays.copyOfRange(enc, 1, enc.length)));
        }
        return concat(data, status);
    }

    private void increment() {
        for (int i = ssc.length - 1; i >= 0 && ++ssc[i] == 0; i--) {
        }
    }

    private byte[] iv() {
        if (cipher.algorithm == 0) {
            return cipher.crypt(true, kEnc, new byte[16], ssc);
        }
        return new byte[8];
    }

    private byte[] mac(byte[] data) {
        Mac mac = cipher.algorithm == 0 ? new CMac(new AESEngine(), 64) : new ISO9797Alg3Mac(new DESEngine());
        mac.init(new KeyParameter(kMac));
        byte[] input = pad(concat(ssc, data));
        mac.update(input, 0, input.length);
        byte[] out = new byte[8];
        mac.doFinal(out, 0);
        return out;
    }

    /** ISO 7816-4 padding: 0x80, then zeros up to the block size. */
    private byte[] pad(byte[] data) {
        int block = cipher.getBlockSize();
        byte[] out = Arrays.copyOf(data, (data.length / block + 1) * block);
        out[data.length] = (byte) 0x80;
        return out;
    }

    private static byte[] unpad(byte[] data) {
        int i = data.length - 1;
        while (i > 0 && data[i] == 0) {
            i--;
        }
        return Arrays.copyOf(data, i);
    }

    private static void writeTlv(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
