// Stand-in for Compose's FontStyle value class (obfuscated y2.y_2): a is equals (0 normal, 1 italic).
package y2;

public final class y_2 {
    private y_2() {
    }

    public static boolean a(int style, int other) {
        return style == other;
    }
}
