package capture;

import android.graphics.Bitmap;

/** A face capture's outcome: the captured face image, or the reason there is none. */
public final class CaptureResult {
    public Bitmap image;
    public Exception error;
}
