// Stand-in for Compose's TextUnit (renamed): the unspecified value.
package units;

public final class TextSize {
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextSize() {
    }
}
