// Makes the app's test PKI: a CSCA for the DNIe chip (assets cert_spain.cer and masterListNew, key in
// src/test/resources/csca/) and a root + issuing CA for the downloaded certificates (assets cert_raiz.cer
// and cert_user.cer, keys in src/test/resources/ca/). Run from the repository root:
//   java -cp "$(ls ~/.m2/repository/org/bouncycastle/bc{prov,pkix,util}-jdk18on/1.74/*.jar | paste -sd:)" tools/MakeCerts.java
import java.io.*;
import java.math.BigInteger;
import java.nio.file.*;
import java.security.*;
import java.util.Date;
import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class MakeCerts {
    static final Date FROM = new Date(1704067200000L), TO = new Date(2524608000000L); // 2024-01-01 .. 2050-01-01

    static X509CertificateHolder ca(String subject, String issuer, PublicKey pub, PrivateKey signer, long serial) throws Exception {
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(serial),
                FROM, TO, new X500Name(subject), pub);
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        return b.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer));
    }

    static KeyPair keys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    static void write(String path, byte[] data) throws IOException {
        Files.createDirectories(Paths.get(path).getParent());
        Files.write(Paths.get(path), data);
    }

    public static void main(String[] args) throws Exception {
        String cscaName = "C=ES,O=MiDNI Pruebas,CN=CSCA MiDNI Pruebas";
        KeyPair csca = keys();
        X509CertificateHolder cscaCert = ca(cscaName, cscaName, csca.getPublic(), csca.getPrivate(), 1);
        write("src/main/assets/cert_spain.cer", cscaCert.getEncoded());
        // masterListNew: the DER of SEQUENCE { INTEGER 0, SET OF Certificate }, as NFC.java reads it
        write("src/main/assets/masterListNew", new DERSequence(new ASN1Encodable[]{
                new ASN1Integer(0), new DERSet(cscaCert.toASN1Structure())}).getEncoded(ASN1Encoding.DER));
        write("src/test/resources/csca/csca.cer", cscaCert.getEncoded());
        write("src/test/resources/csca/csca.pk8", csca.getPrivate().getEncoded());

        String rootName = "C=ES,O=MiDNI Pruebas,CN=AC Raiz Pruebas", userName = "C=ES,O=MiDNI Pruebas,CN=AC Usuarios Pruebas";
        KeyPair root = keys(), user = keys();
        write("src/main/assets/cert_raiz.cer", ca(rootName, rootName, root.getPublic(), root.getPrivate(), 1).getEncoded());
        write("src/main/assets/cert_user.cer", ca(userName, rootName, user.getPublic(), root.getPrivate(), 2).getEncoded());
        write("src/test/resources/ca/cert_raiz.pk8", root.getPrivate().getEncoded());
        write("src/test/resources/ca/cert_user.pk8", user.getPrivate().getEncoded());
    }
}
