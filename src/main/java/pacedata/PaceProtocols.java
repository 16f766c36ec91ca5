package pacedata;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * PACE protocol OIDs of BSI TR-03110 (id-PACE = 0.4.0.127.0.7.2.2.4). The suffix names the
 * mapping: _1 DH-GM, _2 ECDH-GM, _3 DH-IM, _4 ECDH-IM; and the terminal role OIDs of a CHAT.
 */
public final class PaceProtocols {
    private static final ASN1ObjectIdentifier PACE = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4");

    public static final ASN1ObjectIdentifier PACE_3DES_1 = PACE.branch("1.1");
    public static final ASN1ObjectIdentifier PACE_AES128_1 = PACE.branch("1.2");
    public static final ASN1ObjectIdentifier PACE_AES192_1 = PACE.branch("1.3");
    public static final ASN1ObjectIdentifier PACE_AES256_1 = PACE.branch("1.4");
    public static final ASN1ObjectIdentifier PACE_3DES_2 = PACE.branch("2.1");
    public static final ASN1ObjectIdentifier PACE_AES128_2 = PACE.branch("2.2");
    public static final ASN1ObjectIdentifier PACE_AES192_2 = PACE.branch("2.3");
    public static final ASN1ObjectIdentifier PACE_AES256_2 = PACE.branch("2.4");
    public static final ASN1ObjectIdentifier PACE_3DES_3 = PACE.branch("3.1");
    public static final ASN1ObjectIdentifier PACE_AES128_3 = PACE.branch("3.2");
    public static final ASN1ObjectIdentifier PACE_AES192_3 = PACE.branch("3.3");
    public static final ASN1ObjectIdentifier PACE_AES256_3 = PACE.branch("3.4");
    public static final ASN1ObjectIdentifier PACE_3DES_4 = PACE.branch("4.1");
    public static final ASN1ObjectIdentifier PACE_AES128_4 = PACE.branch("4.2");
    public static final ASN1ObjectIdentifier PACE_AES192_4 = PACE.branch("4.3");
    public static final ASN1ObjectIdentifier PACE_AES256_4 = PACE.branch("4.4");

    private static final ASN1ObjectIdentifier ROLES = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.2");
    public static final ASN1ObjectIdentifier INSPECTION_SYSTEM_ROLE = ROLES.branch("1");
    public static final ASN1ObjectIdentifier AUTHENTICATION_TERMINAL_ROLE = ROLES.branch("2");
    public static final ASN1ObjectIdentifier SIGNATURE_TERMINAL_ROLE = ROLES.branch("3");
}
