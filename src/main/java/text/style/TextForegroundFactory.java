/*
 * Turns an alpha and a brush into a TextForeground, choosing between an unspecified, solid-color
 * or shader foreground based on the brush's type.
 */
package text.style;

import dh.UnsupportedBrushException;

import y1.Brush;
import y1.Color;
import y1.ShaderBrush;
import y1.SolidBrush;

public final class TextForegroundFactory {
    public static TextForeground createForeground(float alpha, Brush brush) {
        TextForeground textForeground;
        // A null brush means no paint was given, so the shared unspecified foreground is returned.
        if (brush == null) {
            textForeground = UnspecifiedForeground.INSTANCE;
        } else if (brush instanceof SolidBrush) {
            long color = ((SolidBrush) brush).color;
            // Only an alpha below 1 scales the color; NaN or 1 and above leave it unchanged.
            // Example: color alpha 0.8 with alpha 0.5 gives 0.4.
            if (!Float.isNaN(alpha) && alpha < 1.0f) {
                color = Color.withAlpha(color, Color.getAlpha(color) * alpha);
            }
            // A color equal to Color.Unspecified maps to the unspecified singleton rather than a
            // color foreground.
            if (color != Color.Unspecified) {
                textForeground = new ColorTextForeground(color);
            } else {
                textForeground = UnspecifiedForeground.INSTANCE;
            }
        } else if (brush instanceof ShaderBrush) {
            // Shader brushes keep the alpha alongside the brush instead of folding it into a
            // color.
            textForeground = new ShaderTextForeground((ShaderBrush) brush, alpha);
        } else {
            // Any other Brush subtype is rejected with an exception.
            throw new UnsupportedBrushException();
        }
        return textForeground;
    }
}
