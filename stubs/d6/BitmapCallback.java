// Stand-in for a renamed library interface (d6.BitmapCallback) that receives a bitmap and a callback.
package d6;

import android.graphics.Bitmap;

import t5.Callback;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap, Callback callback);
}
