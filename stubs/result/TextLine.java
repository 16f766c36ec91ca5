// Stand-in for ML Kit's Text.Line (renamed result.TextLine): text, bounds, corners and language.
package result;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class TextLine {
    public final String text;
    public final Rect boundingBox;
    public final List<Point> corners;
    public final String language;

    public TextLine(String text, Rect boundingBox, List<Point> corners, String language) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.corners = corners;
        this.language = language;
    }
}
