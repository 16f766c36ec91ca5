// Stand-in for Compose graphics' packed Color (renamed package y1): an sRGB colour is its 32-bit ARGB
// in the high half of the long (colour space id 0 in the low bits); Unspecified is the value 16,
// which no sRGB colour takes.
package y1;

public final class Color {
    public static final int colorSpace = 0;
    public static final long Unspecified = 16L;

    public static float getAlpha(long color) {
        return (color >>> 56) / 255f;
    }

    /** The colour with its alpha replaced by alpha (0 to 1). */
    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return color & 0x00FFFFFFFFFFFFFFL | a << 56;
    }
}
