// Stand-in for iText 5's DigestAlgorithms (renamed signing.DigestTable): digest names and their OIDs.
package signing;

import java.util.HashMap;
import java.util.Map;

public final class DigestTable {
    public static final Map<String, String> namesByOid = new HashMap<>();
    private static final Map<String, String> oidsByName = new HashMap<>();

    static {
        add("1.3.14.3.2.26", "SHA1", "SHA-1");
        add("2.16.840.1.101.3.4.2.4", "SHA224", "SHA-224");
        add("2.16.840.1.101.3.4.2.1", "SHA256", "SHA-256");
        add("2.16.840.1.101.3.4.2.2", "SHA384", "SHA-384");
        add("2.16.840.1.101.3.4.2.3", "SHA512", "SHA-512");
    }

    private DigestTable() {
    }

    private static void add(String oid, String name, String dashed) {
        namesByOid.put(oid, name);
        oidsByName.put(name, oid);
        oidsByName.put(dashed, oid);
    }

    /** The OID of a digest named e.g. "SHA-256" or "SHA256", or null. */
    public static String getOid(String name) {
        return name == null ? null : oidsByName.get(name.toUpperCase());
    }
}
