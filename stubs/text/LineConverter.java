// Stand-in for ML Kit's legacy line converter (renamed text.LineConverter): a detected line parcel as a
// Text.Line, its corners being its box rotated by the box angle about the box's top-left.
package text;

import android.graphics.Point;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import result.TextLine;

import vision.BoxParcel;
import vision.LineBoxParcel;

public class LineConverter implements Function<Object, Object> {
    public final int kind;
    public final Object arg;

    public LineConverter(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object apply(Object value) {
        LineBoxParcel line = (LineBoxParcel) value;
        BoxParcel box = line.box;
        double rad = Math.toRadians(box.angle);
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        int[][] offsets = {{0, 0}, {box.width, 0}, {box.width, box.height}, {0, box.height}};
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            int x = offsets[i][0];
            int y = offsets[i][1];
            corners[i] = new Point(box.left + (int) (x * cos - y * sin), box.top + (int) (x * sin + y * cos));
        }
        List<Point> points = Arrays.asList(corners);
        return new TextLine(line.text, z3_2.y2(points), points, line.language);
    }
}
