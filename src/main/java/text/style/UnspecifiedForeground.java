/*
 * Shared singleton foreground meaning no paint was specified, reporting NaN alpha, the unspecified
 * color and no brush.
 */
package text.style;

import y1.Brush;
import y1.Color;

public final class UnspecifiedForeground implements TextForeground {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    @Override
    public final float getAlpha() {
        // NaN marks the alpha as absent, not transparent.
        return Float.NaN;
    }

    @Override
    public final long getColor() {
        int i = Color.colorSpace;
        // Same color sentinel that the factory maps back to this singleton.
        return Color.Unspecified;
    }

    @Override
    public final Brush getShader() {
        // Null because an unspecified foreground has no shader brush.
        return null;
    }
}
