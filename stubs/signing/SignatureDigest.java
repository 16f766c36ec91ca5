// Stand-in for iText 5's BouncyCastleDigest (renamed signing.SignatureDigest): digests come from the JCA.
package signing;

public class SignatureDigest {
}
