// Stand-in for iText 5's CrlClientOnline (renamed signing.CertificateChainSource): made from the signer's
// chain; no revocation list is fetched (no network).
package signing;

import java.security.cert.Certificate;

public class CertificateChainSource {
    public final Certificate[] chain;

    public CertificateChainSource(Certificate[] chain) {
        this.chain = chain;
    }
}
