package com.solrero.midni;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyAgreement;

import net.sf.scuba.data.Gender;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.jmrtd.PassportService;
import org.jmrtd.Util;
import org.jmrtd.lds.ChipAuthenticationInfo;
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo;
import org.jmrtd.lds.DisplayedImageInfo;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.SecurityInfo;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG14File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.DG7File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

/**
 * A software eMRTD chip behind Robolectric's IsoDep ({@link SoftIsoDep}), the cheapest card the app reads: no
 * EF.CardAccess (no PACE), files read in plain (no BAC); data groups and SOD made with jmrtd, the SOD signed by a
 * document signer under the test CSCA (assets cert_spain.cer / masterListNew). It answers SELECT, READ BINARY,
 * GET CHALLENGE, EXTERNAL AUTHENTICATE (the MAC checked with the card's MRZ key: a wrong key gets 6300; no
 * secure messaging follows a right one, so {@link #requireBac} serves the wrong-key path only) and MSE:Set KAT
 * (3DES chip authentication: ECDH with the chip key; plain APDUs after it get 6988).
 */
public final class SoftCard {
    public static final String AID = "A0000002471001";
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    public final Map<Integer, byte[]> files = new HashMap<>();
    public final MRZInfo mrz;
    public final X509Certificate dsCertificate;
    /** The chip authentication key listed in DG14, or null. */
    private final KeyPair chipKey;

    /** Files other than EF.CardAccess need BAC first. */
    public boolean requireBac;
    /** The card refuses MSE:Set KAT (chip authentication fails). */
    public boolean refuseChipAuth;
    public byte[] caSharedSecret;

    private final SecureRandom random = new SecureRandom();
    private byte[] file;
    private byte[] challenge;
    private boolean appletSelected;

    private SoftCard(MRZInfo mrz, Map<Integer, byte[]> files, KeyPair chipKey, X509Certificate ds) {
        this.mrz = mrz;
        this.files.putAll(files);
        this.chipKey = chipKey;
        this.dsCertificate = ds;
    }

    /**
     * A Spanish DNI: DG1 from the TD1 MRZ lines, DG2 a JPEG 2000 face, DG7 a JPEG signature, DG13 the address
     * as UTF8String fields (24-byte street, 6-byte town and province, as the app parses them), DG14 with a
     * brainpoolP256r1 chip authentication key when chipAuth, EF.COM and the SOD (SHA-256 hashes of DG1, 2, 7,
     * 13, 14) signed with SHA256withRSA.
     */
    public static SoftCard dni(String mrzLines, String street24, String town6, String province6, boolean chipAuth) {
        try {
            MRZInfo mrz = new MRZInfo(mrzLines);
            Map<Integer, byte[]> dg = new LinkedHashMap<>();
            dg.put(1, new DG1File(mrz).getEncoded());
            FaceImageInfo face = new FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, 0,
                    new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, 1, 0, 0, 0,
                    new FaceImageInfo.FeaturePoint[0], 60, 80, new ByteArrayInputStream(jp2Face()), jp2Face().length,
                    FaceImageInfo.IMAGE_DATA_TYPE_JPEG2000);
            dg.put(2, new DG2File(Collections.singletonList(new FaceInfo(Collections.singletonList(face)))).getEncoded());
            dg.put(7, new DG7File(Collections.singletonList(new DisplayedImageInfo(
                    DisplayedImageInfo.TYPE_SIGNATURE_OR_MARK, TestImages.jpeg(80, 30)))).getEncoded());
            dg.put(13, dg13(street24, town6, province6));
            KeyPair chipKey = null;
            if (chipAuth) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("EC", BC);
                g.initialize(new ECGenParameterSpec("brainpoolP256r1"));
                chipKey = g.generateKeyPair();
                List<SecurityInfo> infos = Arrays.asList(
                        new ChipAuthenticationInfo(SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC, ChipAuthenticationInfo.VERSION_1),
                        new ChipAuthenticationPublicKeyInfo(chipKey.getPublic()));
                dg.put(14, new DG14File(infos).getEncoded());
            }
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            Map<Integer, byte[]> hashes = new LinkedHashMap<>();
            int[] tags = new int[dg.size()];
            int n = 0;
            for (Map.Entry<Integer, byte[]> e : dg.entrySet()) {
                hashes.put(e.getKey(), sha.digest(e.getValue()));
                tags[n++] = 0x60 + e.getKey();
            }
            KeyPair dsKeys = rsa();
            X509Certificate ds = documentSigner(dsKeys);
            Map<Integer, byte[]> files = new HashMap<>();
            for (Map.Entry<Integer, byte[]> e : dg.entrySet()) {
                files.put(PassportService.EF_DG1 - 1 + e.getKey() & 0xFFFF, e.getValue());
            }
            files.put((int) PassportService.EF_COM, new COMFile("1.7", "4.0.0", tags).getEncoded());
            files.put((int) PassportService.EF_SOD,
                    new SODFile("SHA-256", "SHA256withRSA", hashes, dsKeys.getPrivate(), ds).getEncoded());
            return new SoftCard(mrz, files, chipKey, ds);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] jp2;

    private static synchronized byte[] jp2Face() {
        if (jp2 == null) {
            jp2 = TestImages.jp2(60, 80);
        }
        return jp2;
    }

    private static byte[] dg13(String street, String town, String province) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String field : new String[]{"ESPAÑOLA", street, town, province}) {
            byte[] b = field.getBytes(StandardCharsets.UTF_8);
            body.write(0x0C);
            body.write(b.length);
            body.write(b, 0, b.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x6D);
        out.write(body.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /** A certificate for subject's key, signed SHA256withRSA by issuerKey, valid from yesterday for the days given. */
    static X509Certificate cert(String issuer, String subject, PublicKey key, PrivateKey issuerKey, int days) throws Exception {
        long now = System.currentTimeMillis();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(now), new Date(now - 86_400_000L), new Date(now + days * 86_400_000L), new X500Name(subject), key)
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    }

    /** A document signer certificate issued by the test CSCA (src/test/resources/csca). */
    static X509Certificate documentSigner(KeyPair ds) throws Exception {
        PrivateKey cscaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(resource("csca/csca.pk8")));
        return cert("C=ES,O=MiDNI Pruebas,CN=CSCA MiDNI Pruebas", "C=ES,O=MiDNI Pruebas,CN=DS MiDNI Pruebas", ds.getPublic(), cscaKey, 365);
    }

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = SoftCard.class.getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    /** Signs the SOD again (same hashes) by a self-made signer that no CSCA certifies: passive authentication fails. */
    public void untrustedSod() {
        try {
            SODFile sod = new SODFile(new ByteArrayInputStream(files.get((int) PassportService.EF_SOD)));
            KeyPair keys = rsa();
            X509Certificate self = cert("C=ES,CN=DS falso", "C=ES,CN=DS falso", keys.getPublic(), keys.getPrivate(), 1);
            files.put((int) PassportService.EF_SOD, new SODFile("SHA-256", "SHA256withRSA", sod.getDataGroupHashes(),
                    keys.getPrivate(), self).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static KeyPair rsa() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        return rsa.generateKeyPair();
    }

    /** One command APDU in, the response APDU (data and status word) out. */
    public synchronized byte[] transceive(byte[] apdu) {
        int ins = apdu[1] & 0xFF;
        int p1 = apdu[2] & 0xFF;
        int p2 = apdu[3] & 0xFF;
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)) : new byte[0];
        if (caSharedSecret != null) {
            return sw(0x6988);
        }
        switch (ins) {
            case 0xA4:
                if (p1 == 0x04) {
                    appletSelected = Arrays.equals(data, hex(AID));
                    return sw(appletSelected ? 0x9000 : 0x6A82);
                }
                int fid = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
                if (!files.containsKey(fid)) {
                    return sw(0x6A82);
                }
                if (requireBac) {
                    return sw(0x6982);
                }
                file = files.get(fid);
                return sw(0x9000);
            case 0xB0: {
                if (file == null || (p1 & 0x80) != 0) {
                    return sw(0x6986);
                }
                int offset = (p1 << 8) | p2;
                int le = apdu.length == 5 ? (apdu[4] & 0xFF) : ((apdu[apdu.length - 2] & 0xFF) << 8) | (apdu[apdu.length - 1] & 0xFF);
                if (le == 0) {
                    le = 256;
                }
                if (offset >= file.length) {
                    return sw(0x6B00);
                }
                return withSw(Arrays.copyOfRange(file, offset, Math.min(file.length, offset + le)), 0x9000);
            }
            case 0x84:
                challenge = new byte[8];
                random.nextBytes(challenge);
                return withSw(challenge, 0x9000);
            case 0x82:
                return sw(challenge != null && data.length == 40 && bacMacMatches(data) ? 0x6985 : 0x6300);
            case 0x22:
                return p1 == 0x41 && p2 == 0xA6 ? keyAgreement(data) : sw(0x6A86);
            default:
                return sw(0x6D00);
        }
    }

    /** EXTERNAL AUTHENTICATE's MAC over the cryptogram, with the MAC key derived from the card's own MRZ. */
    private boolean bacMacMatches(byte[] data) {
        try {
            byte[] seed = Util.computeKeySeed(mrz.getDocumentNumber(), mrz.getDateOfBirth(), mrz.getDateOfExpiry(), "SHA-1", true);
            byte[] key = Util.deriveKey(seed, Util.MAC_MODE).getEncoded();
            ISO9797Alg3Mac mac = new ISO9797Alg3Mac(new DESEngine(), new ISO7816d4Padding());
            mac.init(new KeyParameter(Arrays.copyOf(key, 16)));
            mac.update(data, 0, 32);
            byte[] out = new byte[8];
            mac.doFinal(out, 0);
            return Arrays.equals(out, Arrays.copyOfRange(data, 32, 40));
        } catch (Exception e) {
            return false;
        }
    }

    /** MSE:Set KAT: tag 91 holds the terminal's ephemeral EC point (04 || X || Y). */
    private byte[] keyAgreement(byte[] data) {
        if (chipKey == null || refuseChipAuth || data.length < 2 || data[0] != (byte) 0x91) {
            return sw(0x6A80);
        }
        try {
            byte[] point = Arrays.copyOfRange(data, 2, 2 + (data[1] & 0xFF));
            int size = (point.length - 1) / 2;
            ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 1 + size)),
                    new BigInteger(1, Arrays.copyOfRange(point, 1 + size, point.length)));
            ECPrivateKey priv = (ECPrivateKey) chipKey.getPrivate();
            KeyAgreement ka = KeyAgreement.getInstance("ECDH", BC);
            ka.init(priv);
            ka.doPhase(KeyFactory.getInstance("EC", BC).generatePublic(new ECPublicKeySpec(w, priv.getParams())), true);
            caSharedSecret = ka.generateSecret();
            return sw(0x9000);
        } catch (Exception e) {
            return sw(0x6A80);
        }
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] withSw(byte[] data, int sw) {
        byte[] out = Arrays.copyOf(data, data.length + 2);
        out[data.length] = (byte) (sw >> 8);
        out[data.length + 1] = (byte) sw;
        return out;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
