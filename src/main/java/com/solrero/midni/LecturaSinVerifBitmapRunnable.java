/*
 * Delivers a decoded bitmap to LecturaDNISinVerificacion when run: mode 0 sets it as the signature
 * image and any other mode as the photo.
 */
package com.solrero.midni;

import android.graphics.Bitmap;

public final class LecturaSinVerifBitmapRunnable implements Runnable {
    public final int mode;
    public final LecturaDNISinVerificacion owner;
    public final Bitmap bitmap;

    public LecturaSinVerifBitmapRunnable(LecturaDNISinVerificacion owner, Bitmap bitmap, int i) {
        this.mode = i;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LecturaDNISinVerificacion.setFirmaBitmap(owner, bitmap);
                break;
            // Any mode other than 0, negative values included, sets the photo.
            default:
                LecturaDNISinVerificacion.setPhotoBitmap(owner, bitmap);
                break;
        }
    }
}
