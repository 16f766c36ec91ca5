// Stand-in for Compose's TextUnitType (renamed): a packed unit type.
package units;

public final class UnitType {
    private UnitType() {
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
