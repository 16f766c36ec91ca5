// Stand-in for Glide's GIF bitmap provider (renamed listener.ConnectivityListener): the pools a GIF
// decoder takes its arrays and bitmaps from; the array pool may be absent.
package listener;

import pool.ArrayPool;
import pool.BitmapPool;

public class ConnectivityListener {
    public ArrayPool arrayPool;
    public BitmapPool bitmapPool;
}
