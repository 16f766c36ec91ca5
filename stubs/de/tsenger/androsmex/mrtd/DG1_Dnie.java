// Stand-in for the DNIe library's DG1_Dnie (de.tsenger.androsmex.mrtd): data group 1 of a DNIe as
// the screens read it. A test fills the fields; nothing is decoded here.
package de.tsenger.androsmex.mrtd;

import java.util.HashMap;
import java.util.Map;

public class DG1_Dnie {
    /** The data group's raw bytes (hashed against the SOD). */
    public byte[] a;
    /** The holder's nationality code, the key into {@link #d}. */
    public String b;
    /** The document's support number. */
    public String c;
    /** Nationality names by code. */
    public Map<String, String> d = new HashMap<>();
}
