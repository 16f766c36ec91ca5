package text.style;

import y1.Brush;
import y1.Color;
import y1.ShaderBrush;

/**
 * A foreground painted by a shader brush at the given alpha; it has no single colour.
 */
public final class ShaderTextForeground implements TextForeground {
    public final ShaderBrush shader;
    public final float alpha;

    public ShaderTextForeground(ShaderBrush shader, float alpha) {
        this.shader = shader;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final long getColor() {
        return Color.Unspecified;
    }

    @Override
    public final Brush getShader() {
        return shader;
    }
}
