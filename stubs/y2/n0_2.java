// Stand-in for Compose's API 28 typeface helper (obfuscated y2.n0_2): a typeface at a numeric weight
// and italic flag.
package y2;

import android.graphics.Typeface;

public final class n0_2 {
    public static final n0_2 a = new n0_2();

    private n0_2() {
    }

    public Typeface a(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
