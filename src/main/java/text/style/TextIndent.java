/*
 * Stores first-line and other-line indents as packed text-unit longs, with equality through
 * TextUnitUtils and a formatted string form.
 */
package text.style;

import g3.TextUnitUtils;
import g3.UnitType;

import z.Units;

public final class TextIndent {
    /**
     * Both indents are sp(0), the shared no-indent value.
     */
    public static final TextIndent Zero = new TextIndent(Units.sp(0), Units.sp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean isIndent = other instanceof TextIndent;
            boolean notSame = false;
            if (!isIndent) {
                return false;
            } else {
                long value = ((TextIndent) other).firstLine;
                // Compares through TextUnitUtils.valuesEqual rather than ==, and stops at the
                // first mismatching field, so restLine is read only when firstLine matches.
                if (!TextUnitUtils.valuesEqual(this.firstLine, value)) {
                    return false;
                } else {
                    value = ((TextIndent) other).restLine;
                    boolean same = notSame;
                    if (TextUnitUtils.valuesEqual(this.restLine, value)) {
                        same = true;
                    }

                    return same;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        UnitType[] unitTypes = TextUnitUtils.unitTypes;
        // The hash is taken from the raw long bits of each field, restLine plus firstLine times
        // 31.
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextIndent(firstLine=");
        // Each packed value is turned into text by TextUnitUtils.format rather than printed as a
        // raw long.
        builder.append(TextUnitUtils.format(this.firstLine));
        builder.append(", restLine=");
        builder.append(TextUnitUtils.format(this.restLine));
        builder.append(')');
        return builder.toString();
    }
}
