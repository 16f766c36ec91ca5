// Stand-in for iText 5's OCSP client (renamed signing.SignatureExtraOptions): none is asked here.
package signing;

public class SignatureExtraOptions {
}
