/*
 * Holds a horizontal scale and skew for text as an immutable value with field-wise equality,
 * hashing and a readable form.
 */
package text.style;

public final class TextGeometricTransform {
    /**
     * Scale 1 and skew 0, meaning text is drawn unchanged.
     */
    public static final TextGeometricTransform Identity = new TextGeometricTransform(1.0F, 0.0F);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean isTransform = other instanceof TextGeometricTransform;
            boolean notSame = false;
            if (!isTransform) {
                return false;
            } else {
                TextGeometricTransform transform = (TextGeometricTransform) other;
                boolean same = notSame;
                // Uses float ==, so a transform holding NaN equals only itself through the
                // reference check above, and -0.0 equals 0.0.
                if (this.scaleX == transform.scaleX) {
                    same = notSame;
                    if (this.skewX == transform.skewX) {
                        same = true;
                    }
                }

                return same;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual 31 multiplier, so swapping scaleX and skewX usually
        // changes the hash.
        return Float.hashCode(this.skewX) + Float.hashCode(this.scaleX) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextGeometricTransform(scaleX=");
        builder.append(this.scaleX);
        builder.append(", skewX=");
        // Produces text such as "TextGeometricTransform(scaleX=1.0, skewX=0.0)".
        return app.common.Utils.appendObjectAndChar(builder, this.skewX, ')');
    }
}
