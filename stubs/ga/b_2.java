// Stand-in for Compose's Density (obfuscated ga.b_2): the display density and font scale; d builds
// it from a context.
package ga;

import android.content.Context;

public final class b_2 {
    public final float density;
    public final float fontScale;

    public b_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public static b_2 d(Context context) {
        return new b_2(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }
}
