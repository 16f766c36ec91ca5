// Stand-in for Glide's bitmap pool (renamed pool.BitmapPool): keeps the bitmaps handed back, for reuse.
package pool;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapPool {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public void put(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}
