// Stand-in for ML Kit's Text.TextBlock (renamed result.TextBlock): text, bounds, corners, language, lines.
package result;

import android.graphics.Rect;

import java.util.List;

public class TextBlock {
    public final String text;
    public final Rect boundingBox;
    public final List corners;
    public final String language;
    public final List lines;

    public TextBlock(String text, Rect boundingBox, List corners, String language, List lines) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.corners = corners;
        this.language = language;
        this.lines = lines;
    }
}
