/*
 * Runs one of three activity actions when executed, chosen by the mode fixed at construction.
 */
package com.solrero.midni;

public final class ComprobarBloqueoRunnable implements Runnable {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ComprobarBloqueoRunnable(androidx.appcompat.app.AppCompatActivity owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ComprobarBloqueoMiDNI) owner).volcarDatos();
                break;
            case 1:
                ComprobarBloqueoMiDNI.onReadFinished((ComprobarBloqueoMiDNI) owner);
                break;
            // Any mode but 0 or 1 casts the owner to MRZActivity, so an owner of another class
            // fails here with ClassCastException.
            default:
                ((MRZActivity) owner).iniciarNFC();
                break;
        }
    }
}
