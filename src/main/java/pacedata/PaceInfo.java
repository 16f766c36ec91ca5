package pacedata;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * A PACEInfo of EF.CardAccess: the protocol OID and the standardized domain parameter id
 * (8 to 18 name the SEC and Brainpool curves).
 */
public final class PaceInfo {
    public final ASN1ObjectIdentifier protocol;
    public final ASN1Integer parameterId;

    public PaceInfo(ASN1ObjectIdentifier protocol, ASN1Integer parameterId) {
        this.protocol = protocol;
        this.parameterId = parameterId;
    }
}
