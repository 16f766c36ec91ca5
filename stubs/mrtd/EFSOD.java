// Stand-in for the DNIe library's EF.SOD (package mrtd): the document security object, made by a test
// from a BouncyCastle CMS SignedData and the data-group hashes ("DG_1", "DG_2", ...) it carries.
package mrtd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;

public class EFSOD {
    public SignedData signedData;
    public SignerInfo signerInfo;
    private final SecurityObject securityObject = new SecurityObject();

    public EFSOD(SignedData signedData, Map<String, byte[]> dataGroupHashes) {
        this.signedData = signedData;
        securityObject.dataGroupHashes.putAll(dataGroupHashes);
    }

    /** The DER bytes of the first signer's signed attributes: what the document signer signed. */
    public byte[] getSignedBytes() throws IOException {
        SignerInfo info = signerInfo != null ? signerInfo
                : SignerInfo.getInstance((ASN1Sequence) signedData.getSignerInfos().getObjectAt(0));
        return info.getAuthenticatedAttributes().getEncoded(ASN1Encoding.DER);
    }

    public SecurityObject getSecurityObject() {
        return securityObject;
    }

    /** The LDS security object: the data-group hashes keyed "DG_n". */
    public static class SecurityObject {
        public final Map<String, byte[]> dataGroupHashes = new HashMap<>();
    }
}
