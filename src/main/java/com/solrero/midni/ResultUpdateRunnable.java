/*
 * Pushes a result into one of three screens when run. The first object is the screen and the
 * second is its data: a StringBuilder for PasswordDirecto in mode 0, a Bitmap photo otherwise.
 */
package com.solrero.midni;

import android.graphics.Bitmap;

public final class ResultUpdateRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public ResultUpdateRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PasswordDirecto.showResult((PasswordDirecto) first, (StringBuilder) second);
                break;
            case 1:
                ComprobarBloqueoMiDNI.showPhoto((ComprobarBloqueoMiDNI) first, (Bitmap) second);
                break;
            // Any mode but 0 or 1 shows the photo on ComprobarChipMiDNI.
            default:
                ComprobarChipMiDNI.showPhoto((ComprobarChipMiDNI) first, (Bitmap) second);
                break;
        }
    }
}
