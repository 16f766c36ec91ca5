// Stand-in for Compose's per-thread scratch Paint used to apply font variation settings (obfuscated
// y2.m0_2).
package y2;

import android.graphics.Paint;

public final class m0_2 {
    public static final ThreadLocal<Paint> a = new ThreadLocal<>();

    private m0_2() {
    }
}
