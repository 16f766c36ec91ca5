// Stand-in for Glide's GIF frame target (renamed gif.FrameTarget): holds one loaded frame until the
// request manager clears it.
package gif;

import android.graphics.Bitmap;

public class FrameTarget {
    public Bitmap resource;

    public void onLoadCleared() {
        resource = null;
    }
}
