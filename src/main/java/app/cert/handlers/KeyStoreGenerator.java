package app.cert.handlers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import crypto.KeyPairLoader;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.jce.netscape.NetscapeCertRequest;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.encoders.Base64;

/**
 * Makes the key pair of a certificate request. {@link #generateKeyStore()} returns it as a PKCS#12
 * key store (the form the screens keep in their preferences, Base64, and read back with
 * {@link crypto.KeyPairLoader}), and leaves in {@link #certRequest} the request the FNMT form's
 * hidden key field takes: the public key as a signed SPKAC, Base64.
 */
public final class KeyStoreGenerator {
    /** The one password of the stored key stores, shared by every screen that reads them. */
    public static final String PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";
    /** Alias of the key entry. */
    public static final String ALIAS = "claves";

    public static String certRequest;

    static {
        // the request is signed through the "SC" provider
        if (Security.getProvider("SC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    private KeyStoreGenerator() {
    }

    /** Whether the key store kept as storedKeyBase64 holds the private key of certificate's public key. */
    public static boolean holdsKeyOf(String storedKeyBase64, Certificate certificate) throws Exception {
        byte[] data = new byte[1024];
        ThreadLocalRandom.current().nextBytes(data);
        PrivateKey key = KeyPairLoader.load(new ByteArrayInputStream(
                android.util.Base64.decode(storedKeyBase64, android.util.Base64.DEFAULT)), PASSWORD.toCharArray()).getPrivate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        byte[] signed = signature.sign();
        signature.initVerify(certificate.getPublicKey());
        signature.update(data);
        return signature.verify(signed);
    }

    public static byte[] generateKeyStore() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();

        NetscapeCertRequest request = new NetscapeCertRequest("",
                new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1WithRSAEncryption, null), keyPair.getPublic());
        request.sign(keyPair.getPrivate());
        certRequest = new String(Base64.encode(request.toASN1Primitive().getEncoded()));

        X500Name subject = new X500Name("CN=Solicitud");
        Date now = new Date();
        X509Certificate selfSigned = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now.getTime()), now,
                        new Date(now.getTime() + 365L * 24 * 3600 * 1000), subject, keyPair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{selfSigned});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, PASSWORD.toCharArray());
        return out.toByteArray();
    }
}
