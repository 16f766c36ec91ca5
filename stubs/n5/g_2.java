// Stand-in for Play Billing's SkuDetailsParams (obfuscated n5.g_2): the product type (a, e.g. "inapp") and
// the product ids (b) to query.
package n5;

import java.util.ArrayList;

public class g_2 {
    public final int c;
    public String a;
    public ArrayList b;

    public g_2(int kind) {
        this.c = kind;
    }
}
