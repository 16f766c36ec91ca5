// Stand-in for ML Kit's InputImage (renamed image.ImageInput): a bitmap (format -1) or a buffer format,
// with its size and rotation.
package image;

import android.graphics.Bitmap;

public class ImageInput {
    public final int format;
    public final Bitmap bitmap;
    public final int rotationDegrees;
    public final int width;
    public final int height;

    public ImageInput(Bitmap bitmap, int rotationDegrees) {
        this.format = -1;
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
