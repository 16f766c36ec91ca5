package pace;

import static org.junit.Assert.*;

import card.CardTransceiver;
import de.tsenger.androsmex.d.d.a_2;
import de.tsenger.androsmex.d.d.e_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pacedata.PaceInfo;
import pacedata.PaceProtocols;

/** PACE against a software chip written here with BouncyCastle (BSI TR-03110 generic mapping). */
@RunWith(RobolectricTestRunner.class)
public class PaceSessionTest {
    static final byte[] OK = {(byte) 0x90, 0};

    /** The chip side: answers MSE:Set AT and the four General Authenticate steps, then SM. */
    static class Picc extends CardTransceiver {
        final X9ECParameters curve;
        final byte[] can;
        final boolean aes;
        final SecureRandom rnd = new SecureRandom();
        byte[] mse, oid, s, kEnc, kMac, plainCommand;
        BigInteger y, e;
        ECPoint g2, pcdKey, piccKey;

        Picc(X9ECParameters curve, String can, boolean aes) {
            this.curve = curve;
            this.can = can.getBytes();
            this.aes = aes;
        }

        @Override
        protected byte[] transceive(byte[] apdu) {
            if ((apdu[0] & 0x0C) == 0x0C) {
                return secure(apdu);
            }
            byte[] data = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
            if (apdu[1] == 0x22) {
                mse = data;
                oid = Arrays.copyOfRange(data, 2, 2 + data[1]);
                return OK;
            }
            int tag = data.length > 2 ? data[2] & 0xFF : 0;
            byte[] value = data.length > 2 ? Arrays.copyOfRange(data, 4, data.length) : null;
            BigInteger n = curve.getN();
            if (tag == 0) {
                s = new byte[aes ? 16 : 8];
                rnd.nextBytes(s);
                return reply(0x80, cbc(true, kdf(can, 3), s));
            } else if (tag == 0x81) {
                y = new BigInteger(n.bitLength() - 1, rnd);
                g2 = curve.getG().multiply(new BigInteger(1, s)).add(point(value).multiply(y)).normalize();
                return reply(0x82, curve.getG().multiply(y).getEncoded(false));
            } else if (tag == 0x83) {
                e = new BigInteger(n.bitLength() - 1, rnd);
                pcdKey = point(value);
                piccKey = g2.multiply(e).normalize();
                byte[] k = pcdKey.multiply(e).normalize().getXCoord().getEncoded();
                kEnc = kdf(k, 1);
                kMac = kdf(k, 2);
                return reply(0x84, piccKey.getEncoded(false));
            }
            if (!Arrays.equals(value, token(piccKey))) {
                return new byte[]{0x63, 0x00};
            }
            byte[] t = cat(new byte[]{(byte) 0x86, 8}, token(pcdKey));
            return reply(mse.length > 15 ? cat(t, new byte[]{(byte) 0x87, 14}, "DETESTCVCA0001".getBytes()) : t);
        }

        /** Checks a protected command's MAC, keeps its plain data and answers 9000 under SM (AES). */
        byte[] secure(byte[] apdu) {
            byte[] body = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
            int macAt = body.length - 10;
            byte[] input = cat(ssc(1), pad(Arrays.copyOf(apdu, 4)), Arrays.copyOf(body, macAt));
            assertArrayEquals(mac(pad(input)), Arrays.copyOfRange(body, macAt + 2, body.length));
            byte[] iv = cbc(true, kEnc, ssc(1));
            plainCommand = cbcWith(false, kEnc, iv, Arrays.copyOfRange(body, 3, 2 + body[1]));
            byte[] do99 = {(byte) 0x99, 2, (byte) 0x90, 0};
            return cat(do99, new byte[]{(byte) 0x8E, 8}, mac(pad(cat(ssc(2), do99))), OK);
        }

        ECPoint point(byte[] encoded) {
            return curve.getCurve().decodePoint(encoded);
        }

        byte[] token(ECPoint key) {
            byte[] p = key.getEncoded(false);
            byte[] in = cat(new byte[]{0x7F, 0x49, (byte) (4 + oid.length + p.length), 6, (byte) oid.length}, oid,
                    new byte[]{(byte) 0x86, (byte) p.length}, p);
            return mac(in);
        }

        byte[] mac(byte[] in) {
            Mac m = aes ? new CMac(new AESEngine(), 64) : new ISO9797Alg3Mac(new DESEngine(), 64, new ISO7816d4Padding());
            m.init(new KeyParameter(kMac));
            m.update(in, 0, in.length);
            byte[] out = new byte[8];
            m.doFinal(out, 0);
            return out;
        }

        byte[] kdf(byte[] secret, int counter) {
            try {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(secret);
                sha1.update(new byte[]{0, 0, 0, (byte) counter});
                return Arrays.copyOf(sha1.digest(), 16);
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
        }

        byte[] cbc(boolean enc, byte[] key, byte[] data) {
            return cbcWith(enc, key, new byte[aes ? 16 : 8], data);
        }

        byte[] cbcWith(boolean enc, byte[] key, byte[] iv, byte[] data) {
            BlockCipher c = new CBCBlockCipher(aes ? new AESEngine() : new DESedeEngine());
            c.init(enc, new ParametersWithIV(new KeyParameter(key), iv));
            byte[] out = new byte[data.length];
            for (int i = 0; i < data.length; i += c.getBlockSize()) {
                c.processBlock(data, i, out, i);
            }
            return out;
        }

        byte[] ssc(int n) {
            byte[] b = new byte[16];
            b[15] = (byte) n;
            return b;
        }

        static byte[] pad(byte[] d) {
            byte[] out = Arrays.copyOf(d, (d.length / 16 + 1) * 16);
            out[d.length] = (byte) 0x80;
            return out;
        }

        static byte[] reply(int tag, byte[] v) {
            return reply(cat(new byte[]{(byte) tag, (byte) v.length}, v));
        }

        static byte[] reply(byte[] content) {
            return cat(new byte[]{0x7C, (byte) content.length}, content, OK);
        }
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    static PaceSession session(Picc picc, ASN1ObjectIdentifier oid, int curveId, String can, e_2 role) {
        PaceSession session = new PaceSession(picc);
        session.initPace(new PaceInfo(oid, new ASN1Integer(curveId)), can, role);
        return session;
    }

    @Test
    public void paceWithAesAgreesOnKeysAndProtectsTheNextCommand() throws Exception {
        Picc picc = new Picc(TeleTrusTNamedCurves.getByName("brainpoolP256r1"), "123456", true);
        PaceSession session = session(picc, PaceProtocols.PACE_AES128_2, 13, "123456", e_2.NONE);
        session.performPace();

        assertSame(session.secureMessaging, picc.secureMessaging);
        assertArrayEquals(picc.kEnc, session.secureMessaging.kEnc);
        assertArrayEquals(picc.kMac, session.secureMessaging.kMac);
        assertEquals("800a04007f00070202040202830102", Hex.toHexString(picc.mse));

        a_2 select = new a_2() {
            @Override
            public byte[] getApdu() {
                return Hex.decode("00a4020c02011c");
            }
        };
        select.a(picc);
        assertEquals("011c80", Hex.toHexString(picc.plainCommand).substring(0, 6));
        assertEquals(0, select.b().length);
    }

    @Test
    public void paceWith3desSendsTheTerminalChatAndKeepsTheAuthority() throws Exception {
        Picc picc = new Picc(SECNamedCurves.getByName("secp256r1"), "654321", false);
        PaceSession session = session(picc, PaceProtocols.PACE_3DES_2, 12, "654321", e_2.AUTHENTICATION_TERMINAL);
        session.performPace();

        assertEquals("800a04007f000702020402018301028401" + "0c7f4c12060904007f000703010202530500" + "02ffffff",
                Hex.toHexString(picc.mse));
        assertEquals("DETESTCVCA0001", new String(session.chipAuthToken, "US-ASCII"));
        assertArrayEquals(picc.kMac, session.secureMessaging.kMac);
    }

    @Test
    public void aWrongCanFailsMutualAuthenticationAndLeavesNoSecureMessaging() throws Exception {
        Picc picc = new Picc(TeleTrusTNamedCurves.getByName("brainpoolP256r1"), "123456", true);
        PaceSession session = session(picc, PaceProtocols.PACE_AES128_2, 13, "999999", e_2.NONE);
        try {
            session.performPace();
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("6300"));
        }
        assertNull(picc.secureMessaging);
    }

    @Test
    public void anUnknownAuthenticationDataTypeIsRefused() {
        PaceSession session = new PaceSession(new Picc(null, "1", true));
        assertThrows(PaceException.class, () -> session.sendGeneralAuthenticate(3, new byte[1]));
    }

    @Test
    public void theSharedSecretKeepsLeadingZeroBytes() {
        X9ECParameters p = TeleTrusTNamedCurves.getByName("brainpoolP256r1");
        ECPoint q = p.getG();
        while ((q.normalize().getXCoord().getEncoded()[0]) != 0) {
            q = q.add(p.getG());
        }
        PaceKeyAgreement agreement = new PaceKeyAgreement(p);
        agreement.secretScalar = BigInteger.ONE;
        byte[] secret = agreement.deriveSharedSecret(q.getEncoded(false));
        assertEquals(32, secret.length);
        assertArrayEquals(q.normalize().getXCoord().getEncoded(), secret);
    }
}
