// Stand-in for Compose's TextUnitType (renamed package g3): the unit a packed text unit carries in
// bits 32 and up.
package g3;

public enum UnitType {
    UNSPECIFIED(0L, "Unspecified"),
    SP(1L << 32, "sp"),
    EM(2L << 32, "em");

    public final long mask;
    public final String suffix;

    UnitType(long mask, String suffix) {
        this.mask = mask;
        this.suffix = suffix;
    }
}
