package escape;

/**
 * Table of the characters below size that must be escaped in a JSON string: the control
 * characters (below 0x20) are.
 */
public final class EscapeTable {
    public final boolean[] escaped;

    public EscapeTable(int size) {
        escaped = new boolean[size];
        for (int c = 0; c < size && c < 0x20; c++) {
            escaped[c] = true;
        }
    }
}
