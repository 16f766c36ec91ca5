package text.style;

import y1.Brush;
import y1.Color;

/**
 * A foreground of one solid colour; its alpha is the colour's own.
 */
public final class ColorTextForeground implements TextForeground {
    public final long color;

    public ColorTextForeground(long color) {
        this.color = color;
    }

    @Override
    public final float getAlpha() {
        return Color.getAlpha(color);
    }

    @Override
    public final long getColor() {
        return color;
    }

    @Override
    public final Brush getShader() {
        return null;
    }
}
