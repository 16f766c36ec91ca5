// Stand-in for Compose's FontVariation.Settings (obfuscated y2.b0_2): the variation settings (a, of
// y2.a0_2) a font is drawn with.
package y2;

import java.util.Arrays;
import java.util.List;

public final class b0_2 {
    public final List a;

    public b0_2(a0_2... settings) {
        this.a = Arrays.asList(settings);
    }
}
