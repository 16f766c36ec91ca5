/*
 * Wraps an int alignment code, giving value equality, hashing and a readable name for codes 1 to
 * 6.
 */
package text.style;

public final class TextAlign {
    /**
     * Code 0 has no name in toString, so it prints as "Invalid".
     */
    public static final int Unspecified = 0;
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }

    /**
     * Plain int comparison, used by toString to match each code.
     */
    public static final boolean equals_impl0(int first, int second) {
        boolean same;
        if (first == second) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isTextAlign = other instanceof TextAlign;
        boolean same = false;
        if (isTextAlign) {
            if (this.value == ((TextAlign) other).value) {
                same = true;
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Hash depends only on the code, so equal instances hash alike.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        // Codes are tested in order: 3 yields "Center", while 0, 7 or negatives fall through to
        // "Invalid".
        return equals_impl0(value, 1) ? "Left"
                : equals_impl0(value, 2) ? "Right"
                : equals_impl0(value, 3) ? "Center"
                : equals_impl0(value, 4) ? "Justify"
                : equals_impl0(value, 5) ? "Start"
                : equals_impl0(value, 6) ? "End" : "Invalid";
    }
}
