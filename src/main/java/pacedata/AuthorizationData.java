package pacedata;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * The relative authorization of a certificate holder authorization template: the discretionary
 * data object, application tag 0x53, holding the role and access bits.
 */
public final class AuthorizationData extends ASN1Object {
    public final byte[] authorization;

    public AuthorizationData(byte[] authorization) {
        this.authorization = authorization;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERTaggedObject(false, BERTags.APPLICATION, 0x13, new DEROctetString(authorization));
    }
}
