// Stand-in for Compose's TextUnit helpers (renamed package g3): a text unit is packed in a long, its
// UnitType in bits 32 to 39 and its float value's bits in the low 32.
package g3;

public final class TextUnitUtils {
    public static final UnitType[] unitTypes = UnitType.values();

    public static long pack(UnitType type, float value) {
        return type.mask | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    /** Same unit and same value bits. */
    public static boolean valuesEqual(long a, long b) {
        return a == b;
    }

    /** "12.0.sp", "1.5.em" or "Unspecified". */
    public static String format(long unit) {
        UnitType type = unitTypes[(int) ((unit >>> 32) & 0xFF)];
        if (type == UnitType.UNSPECIFIED) {
            return type.suffix;
        }
        return Float.intBitsToFloat((int) unit) + "." + type.suffix;
    }
}
