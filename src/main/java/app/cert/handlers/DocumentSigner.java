package app.cert.handlers;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * State of one certificate request made in a WebView: the screen, its WebView and progress bar,
 * the key pair generated for the request, the e-mail typed for it ({@link #status}) and the task
 * started when the request is signed. It also signs the request text with the DNIe.
 */
public final class DocumentSigner {
    /** Alias of the signing certificate in the DNIe key store. */
    public static final String SIGNING_ALIAS = "CertFirmaDigital";

    public final Activity activity;
    public final WebView webView;
    public ProgressBar progressBar;
    public KeyPair keyPair;
    public String status;
    public Thread task;

    public DocumentSigner(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.task = new Thread(() -> { }, "DocumentSigner");
    }

    /**
     * Signs the text as the page's crypto.signText does: a CMS SignedData (SHA-256 with RSA) that
     * holds the text and the DNIe signing certificate chain, DER-encoded.
     */
    public static byte[] signWithCertificate(DocumentSigner signer, String document, KeyStore keyStore) throws Exception {
        PrivateKey key = (PrivateKey) keyStore.getKey(SIGNING_ALIAS, null);
        Certificate[] chain = keyStore.getCertificateChain(SIGNING_ALIAS);
        if (chain == null) {
            chain = new Certificate[]{keyStore.getCertificate(SIGNING_ALIAS)};
        }
        if (key == null || chain[0] == null) {
            throw new IllegalStateException("No signing key in the DNIe key store");
        }
        List<X509Certificate> certificates = new ArrayList<>();
        for (Certificate c : chain) {
            certificates.add((X509Certificate) c);
        }
        ContentSigner contentSigner = new JcaContentSignerBuilder("SHA256withRSA").build(key);
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().build()).build(contentSigner, certificates.get(0)));
        generator.addCertificates(new JcaCertStore(certificates));
        CMSSignedData signed = generator.generate(new CMSProcessableByteArray(document.getBytes("UTF-8")), true);
        if (signer != null && signer.progressBar != null) {
            signer.progressBar.setProgress(90);
        }
        return signed.getEncoded();
    }
}
