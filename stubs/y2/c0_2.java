// Stand-in for Compose's FontWeight (obfuscated y2.c0_2): a weight from 1 to 1000 (a), ordered and
// compared by value; d is W600, the lowest weight drawn as bold, and g is W400, the normal weight.
package y2;

public final class c0_2 {
    public static final c0_2 d = new c0_2(600);
    public static final c0_2 g = new c0_2(400);
    public final int a;

    public c0_2(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.a = weight;
    }

    /** compareTo. */
    public int a(c0_2 other) {
        return Integer.compare(a, other.a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c0_2 && ((c0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
