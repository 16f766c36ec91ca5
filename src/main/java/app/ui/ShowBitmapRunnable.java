package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.graficos.CanvasView;

/** Puts a decoded bitmap of the DNI viewer in its view (1 the photo, 0 the signature), or hides the view when there is none. */
public final class ShowBitmapRunnable implements Runnable {
    public final ListSolicitudes listSolicitudes;
    public final Bitmap bitmap;
    public final int which;

    public ShowBitmapRunnable(ListSolicitudes listSolicitudes, Bitmap bitmap, int which) {
        this.listSolicitudes = listSolicitudes;
        this.bitmap = bitmap;
        this.which = which;
    }

    @Override
    public final void run() {
        CanvasView view = this.which == 1 ? this.listSolicitudes.photoView : this.listSolicitudes.signatureView;
        if (this.bitmap != null) {
            view.setVisibility(View.VISIBLE);
            view.setBitmap(this.bitmap);
            view.invalidate();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
