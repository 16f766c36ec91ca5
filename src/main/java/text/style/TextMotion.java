/*
 * Pairs an animated flag with an int code; equality and hashing use both fields, and two shared
 * constants give the named values.
 */
package text.style;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

public final class TextMotion {
    /**
     * The shared constants are Static (not animated, code 2) and Animated (animated, code 1).
     */
    public static final TextMotion Static = new TextMotion(false, 2);
    public static final TextMotion Animated = new TextMotion(true, 1);
    public final boolean animated;
    public final int value;

    public TextMotion(boolean animated, int value) {
        // Field assignment order does not matter; both fields are final and set once.
        this.value = value;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextMotion)) {
            return false;
        } else {
            TextMotion motion = (TextMotion) other;
            boolean sameValue;
            // Equal only when both the code and the flag match, so (true, 2) differs from both
            // constants.
            if (this.value == motion.value) {
                sameValue = true;
            } else {
                sameValue = false;
            }

            if (!sameValue) {
                return false;
            } else if (this.animated != motion.animated) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash adds the flag's hash to 31 times the code's hash, matching the two fields used by
        // equals.
        return Boolean.hashCode(this.animated) + Integer.hashCode(this.value) * 31;
    }

    @Override
    public final String toString() {
        String text;
        // Only instances matching one of the two constants get a name; any other combination
        // prints "Invalid".
        if (s4_2.g(this, Static)) {
            text = "TextMotion.Static";
        } else if (s4_2.g(this, Animated)) {
            text = "TextMotion.Animated";
        } else {
            text = "Invalid";
        }

        return text;
    }
}
