// Stand-in for Compose's AndroidFontResolveInterceptor (obfuscated y2.c_2): holds the system's font
// weight adjustment (a) that requested weights are shifted by.
package y2;

public final class c_2 {
    public final int a;

    public c_2(int fontWeightAdjustment) {
        this.a = fontWeightAdjustment;
    }
}
