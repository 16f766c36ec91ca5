// Stand-in for Compose graphics' SolidColor brush (renamed package y1): one packed Color.
package y1;

public class SolidBrush extends Brush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
