/*
 * Describes how text is painted: an alpha, a packed long color and an optional brush.
 */
package text.style;

import y1.Brush;

public interface TextForeground {
    float getAlpha();

    long getColor();

    Brush getShader();
}
