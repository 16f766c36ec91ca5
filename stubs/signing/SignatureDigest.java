// Stand-in for iText 5's BouncyCastleDigest (renamed signing.SignatureDigest): digests come from the JCA.
package signing;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class SignatureDigest {

    public MessageDigest getMessageDigest(String algorithm) throws GeneralSecurityException {
        return MessageDigest.getInstance(algorithm);
    }
}
