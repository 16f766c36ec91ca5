// Stand-in for Compose's FontSynthesis value class (obfuscated y2.z_2): a is equals (0 none, 1 all,
// 2 weight, 3 style).
package y2;

public final class z_2 {
    private z_2() {
    }

    public static boolean a(int synthesis, int other) {
        return synthesis == other;
    }
}
