// Stand-in for iText 5's MakeSignature.signDetached (renamed signing.DetachedSigner): signs the PDF opened by
// SignedPdfWriter with a detached CMS (adbe.pkcs7.detached) signature made with BouncyCastle from the
// signer's private key and chain, over OpenPDF's signature appearance. The signer (q_2) gives the digest
// name (a, e.g. "SHA256"), the private key (b) and the key algorithm (c, "RSA" or "ECDSA"). With a time-stamp
// server (tsa.url) the signature value is time-stamped there (RFC 3161 over HTTP, tsa.digestAlgorithm) and the
// token added as the signer's signatureTimeStampToken; a refusal fails the signing. No CRL or OCSP is fetched.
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
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampToken;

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
        byte[] cms = cms(signed.toByteArray(), (String) signer.a, (PrivateKey) signer.b, (String) signer.c, chain, tsa);
        if (cms.length > SIGNATURE_SPACE) {
            throw new IOException("Signature does not fit in the space kept for it");
        }
        byte[] contents = new byte[SIGNATURE_SPACE];
        System.arraycopy(cms, 0, contents, 0, cms.length);
        PdfDictionary update = new PdfDictionary();
        update.put(PdfName.CONTENTS, new PdfString(contents).setHexWriting(true));
        sap.close(update);
    }

    private static byte[] cms(byte[] data, String digestName, PrivateKey key, String keyAlgorithm, Certificate[] chain,
            TimestampSettings tsa) throws GeneralSecurityException, IOException {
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
            if (tsa != null && tsa.url != null) {
                SignerInformation signerInfo = signedData.getSignerInfos().getSigners().iterator().next();
                TimeStampToken token = timeStamp(tsa, signerInfo.getSignature());
                signerInfo = SignerInformation.replaceUnsignedAttributes(signerInfo, new AttributeTable(new Attribute(
                        PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, new DERSet(token.toCMSSignedData().toASN1Structure()))));
                signedData = CMSSignedData.replaceSigners(signedData, new SignerInformationStore(signerInfo));
            }
            return signedData.getEncoded();
        } catch (OperatorCreationException | CMSException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /** Asks the time-stamp server for a token over the digest of the signature value. */
    private static TimeStampToken timeStamp(TimestampSettings tsa, byte[] signature) throws IOException, GeneralSecurityException {
        TimeStampRequestGenerator requests = new TimeStampRequestGenerator();
        requests.setCertReq(true);
        TimeStampRequest request = requests.generate(new ASN1ObjectIdentifier(DigestTable.getOid(tsa.digestAlgorithm)),
                MessageDigest.getInstance(tsa.digestAlgorithm).digest(signature), BigInteger.valueOf(System.nanoTime()));
        HttpURLConnection http = (HttpURLConnection) new URL(tsa.url).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/timestamp-query");
        if (tsa.username != null) {
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                    (tsa.username + ":" + tsa.password).getBytes(StandardCharsets.UTF_8)));
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.getEncoded());
        }
        try (InputStream in = http.getInputStream()) {
            TimeStampResponse response = new TimeStampResponse(in);
            response.validate(request);
            if (response.getTimeStampToken() == null) {
                throw new TSPException("time stamp refused by " + tsa.url + ": " + response.getStatusString());
            }
            return response.getTimeStampToken();
        } catch (TSPException e) {
            throw new IOException(e);
        } finally {
            http.disconnect();
        }
    }
}
