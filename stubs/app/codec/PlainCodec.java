// Stand-in for ML Kit's text element with a transform applied (renamed).
package app.codec;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

public class PlainCodec {
    public final String text;
    public final Rect bounds;
    public final Point[] corners;
    public final String language;
    public final Matrix matrix;

    public PlainCodec(String text, Rect bounds, Point[] corners, String language, Matrix matrix) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
        this.language = language;
        this.matrix = matrix;
    }
}
