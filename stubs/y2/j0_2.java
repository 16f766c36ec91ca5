// Stand-in for Compose's ResourceFont (obfuscated y2.j0_2): a font resource with its weight (b),
// style (c), variation settings and loading strategy.
package y2;

public final class j0_2 implements p_2 {
    public final int a;
    public final c0_2 b;
    public final int c;
    public final b0_2 d;
    public final int e;

    public j0_2(int resId, c0_2 weight, int style, b0_2 variationSettings, int loadingStrategy) {
        this.a = resId;
        this.b = weight;
        this.c = style;
        this.d = variationSettings;
        this.e = loadingStrategy;
    }
}
