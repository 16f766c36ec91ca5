// Stand-in for androidx.camera.core's ImageProxy: one camera frame handed to an analyzer, which
// closes it when done.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
