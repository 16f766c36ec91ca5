/*
 * Hands a decoded bitmap to LecturaDNIVerificacion when run: mode 0 passes it as the photo and any
 * other mode as the signature.
 */
package com.solrero.midni;

import android.graphics.Bitmap;

public final class LecturaVerifBitmapRunnable implements Runnable {
    public final int mode;
    public final LecturaDNIVerificacion owner;
    public final Bitmap bitmap;

    public LecturaVerifBitmapRunnable(LecturaDNIVerificacion owner, Bitmap bitmap, int i) {
        this.mode = i;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LecturaDNIVerificacion.onPhotoDecoded(owner, bitmap);
                break;
            // Reached for every mode except 0, so a caller must pass 0 for a photo.
            default:
                LecturaDNIVerificacion.onSignatureDecoded(owner, bitmap);
                break;
        }
    }
}
