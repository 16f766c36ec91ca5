// Stand-in for Compose's TextUnit packing (renamed): the unit type in the high bits, the float bits
// in the low 32.
package util;

public final class UnitPacker {
    private UnitPacker() {
    }

    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
