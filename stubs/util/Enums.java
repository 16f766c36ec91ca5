// Stand-in for a renamed enum-values helper (util.Enums): the ordinals 0..count-1 of an enum's values.
package util;

public final class Enums {
    private Enums() {
    }

    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i;
        }
        return values;
    }
}
