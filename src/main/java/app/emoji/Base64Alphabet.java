package app.emoji;

/**
 * The URL-safe Base64 alphabet (A-Z, a-z, 0-9, '-', '_') with branch-free helpers, so that
 * encoding and decoding take the same time whatever the data. Each mask is -1 (all bits set)
 * when its condition holds and 0 otherwise.
 */
public final class Base64Alphabet {
    private Base64Alphabet() {
    }

    /** -1 when a > b, else 0. */
    public static int greaterMask(int a, int b) {
        return (b - a) >> 31;
    }

    /** -1 when a < b, else 0. */
    public static int lessMask(int a, int b) {
        return (a - b) >> 31;
    }

    /** -1 when a == b, else 0. */
    public static int equalMask(int a, int b) {
        int diff = a ^ b;
        return ((diff - 1) & ~diff) >> 31;
    }

    /** whenSet where mask is -1, otherwise whenClear. */
    public static int select(int mask, int whenSet, int whenClear) {
        return (whenSet & mask) | (whenClear & ~mask);
    }

    /** The character for a 6-bit value. */
    public static byte toChar(int sextet) {
        int ch = sextet + 'A';
        ch += greaterMask(sextet, 25) & ('a' - 26 - 'A');
        ch += greaterMask(sextet, 51) & ('0' - 52 - ('a' - 26));
        ch += equalMask(sextet, 62) & ('-' - 62 - ('0' - 52));
        ch += equalMask(sextet, 63) & ('_' - 63 - ('0' - 52));
        return (byte) ch;
    }
}
