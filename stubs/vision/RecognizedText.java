// Stand-in for ML Kit's recognized text element (renamed): text, bounds and corner points.
package vision;

import android.graphics.Point;
import android.graphics.Rect;

public class RecognizedText {
    public final String text;
    public final Rect bounds;
    public final Point[] corners;

    public RecognizedText(String text, Rect bounds, Point[] corners) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
    }
}
