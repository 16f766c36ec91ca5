/*
 * Wraps an int text-direction code with value equality, hashing and a readable name for codes 1 to
 * 5.
 */
package text.style;

public final class TextDirection {
    public final int value;

    public TextDirection(int value) {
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
        boolean isTextDirection = other instanceof TextDirection;
        boolean same = false;
        if (isTextDirection) {
            // Two instances are equal exactly when their codes match; non-TextDirection objects
            // are never equal.
            if (this.value == ((TextDirection) other).value) {
                same = true;
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        // Code 4 yields "ContentOrLtr"; 0, 6 and anything else print "Invalid".
        return equals_impl0(value, 1) ? "Ltr"
                : equals_impl0(value, 2) ? "Rtl"
                : equals_impl0(value, 3) ? "Content"
                : equals_impl0(value, 4) ? "ContentOrLtr"
                : equals_impl0(value, 5) ? "ContentOrRtl" : "Invalid";
    }
}
