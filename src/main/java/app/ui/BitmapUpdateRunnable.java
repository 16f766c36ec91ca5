/*
 * A Runnable that pushes a captured bitmap into one of two views on a ListSolicitudes screen: mode
 * 0 targets photoView and any other mode targets bitmapView. A non-null bitmap makes the view
 * visible, sets the image and invalidates the view. A null bitmap hides the view with GONE, so the
 * view also takes no layout space.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.solrero.bd.ListSolicitudes;

public final class BitmapUpdateRunnable implements Runnable {
    public final int mode;
    public final ListSolicitudes listSolicitudes;
    public final Bitmap bitmap;

    public BitmapUpdateRunnable(ListSolicitudes listSolicitudes, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.listSolicitudes = listSolicitudes;
        this.bitmap = bitmap;
    }

    // Shows the bitmap in the chosen view, or hides the view when there is none.
    @Override
    public final void run() {
        // run touches views, so it has to execute on the UI thread, for example through
        // runOnUiThread or View.post.
        if (this.mode != 0) {
            Bitmap bitmap = this.bitmap;
            ListSolicitudes listSolicitudes = this.listSolicitudes;
            if (bitmap != null) {
                listSolicitudes.bitmapView.setVisibility(View.VISIBLE);
                listSolicitudes.bitmapView.setBitmap(bitmap);
                // Requests a redraw of the view after its bitmap has been replaced.
                listSolicitudes.bitmapView.invalidate();
            } else {
                listSolicitudes.bitmapView.setVisibility(View.GONE);
            }
        } else {
            Bitmap bitmap = this.bitmap;
            ListSolicitudes listSolicitudes = this.listSolicitudes;
            if (bitmap != null) {
                listSolicitudes.photoView.setVisibility(View.VISIBLE);
                listSolicitudes.photoView.setBitmap(bitmap);
                listSolicitudes.photoView.invalidate();
            } else {
                listSolicitudes.photoView.setVisibility(View.GONE);
            }
        }
    }
}
