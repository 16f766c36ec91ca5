// Stand-in for iText 5's MakeSignature.signDetached (renamed signing.DetachedSigner): signs the PDF opened by
// SignedPdfWriter with a detached CMS (adbe.pkcs7.detached) signature made with BouncyCastle from the
// signer's private key and chain, over OpenPDF's signature appearance. The signer (q_2) gives the digest
// name (a, e.g. "SHA256"), the private key (b) and the key algorithm (c, "RSA" or "ECDSA"). No time stamp,
// CRL or OCSP answer is fetched: the signature carries none (no network).
package signing;

import com.google.firebase.messaging.q_2;
import com.lowagie.text.pdf.PdfDate;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfSignature;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import pdf.PdfSignInput;

public final class DetachedSigner {
    private static final int SIGNATURE_SPACE = 16384;

    private DetachedSigner() {
    }

    public static void sign(PdfSignInput input, SignatureDigest digest, q_2 signer, Certificate[] chain,
            List crlSources, SignatureExtraOptions ocsp, TimestampSettings tsa)
            throws IOException, GeneralSecurityException {
        PdfSignatureAppearance sap = input.appearance;
        Calendar now = Calendar.getInstance();
        sap.setSignDate(now);
        sap.setCrypto(null, chain, null, PdfSignatureAppearance.SELF_SIGNED);
        PdfSignature dic = new PdfSignature(PdfName.ADOBE_PPKLITE, PdfName.ADBE_PKCS7_DETACHED);
        dic.setDate(new PdfDate(now));
        if (chain.length > 0 && chain[0] instanceof X509Certificate) {
            dic.setName(((X509Certificate) chain[0]).getSubjectX500Principal().getName());
        }
        sap.setCryptoDictionary(dic);
        HashMap<PdfName, Integer> exclusions = new HashMap<>();
        exclusions.put(PdfName.CONTENTS, SIGNATURE_SPACE * 2 + 2);
        sap.preClose(exclusions);

        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        try (InputStream range = sap.getRangeStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = range.read(buf)) > 0) {
                signed.write(buf, 0, n);
            }
        }
        byte[] cms = cms(signed.toByteArray(), (String) signer.a, (PrivateKey) signer.b, (String) signer.c, chain);
        if (cms.length > SIGNATURE_SPACE) {
            throw new IOException("Signature does not fit in the space kept for it");
        }
        byte[] contents = new byte[SIGNATURE_SPACE];
        System.arraycopy(cms, 0, contents, 0, cms.length);
        PdfDictionary update = new PdfDictionary();
        update.put(PdfName.CONTENTS, new PdfString(contents).setHexWriting(true));
        sap.close(update);
    }

    private static byte[] cms(byte[] data, String digestName, PrivateKey key, String keyAlgorithm, Certificate[] chain)
            throws GeneralSecurityException, IOException {
        try {
            ContentSigner contentSigner = new JcaContentSignerBuilder(digestName + "with" + keyAlgorithm).build(key);
            List<Certificate> certs = new ArrayList<>();
            for (Certificate c : chain) {
                certs.add(c);
            }
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().build()).build(contentSigner, (X509Certificate) chain[0]));
            generator.addCertificates(new JcaCertStore(certs));
            CMSSignedData signedData = generator.generate(new CMSProcessableByteArray(data), false);
            return signedData.getEncoded();
        } catch (OperatorCreationException | CMSException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
