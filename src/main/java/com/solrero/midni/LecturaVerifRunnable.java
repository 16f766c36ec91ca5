/*
 * Runs one follow-up step on LecturaDNIVerificacion when executed, chosen by the mode fixed at
 * construction.
 */
package com.solrero.midni;

public final class LecturaVerifRunnable implements Runnable {
    public final int mode;
    public final LecturaDNIVerificacion owner;

    public LecturaVerifRunnable(LecturaDNIVerificacion owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LecturaDNIVerificacion.onSecurityJsonSaved(owner);
                break;
            case 1:
                owner.FirmarDoc();
                break;
            case 2:
                owner.dialogErrorLectura();
                break;
            // Modes 3 and 4 show the same dialog, so either value behaves identically.
            case 3:
                owner.dialog_bloqueado();
                break;
            case 4:
                owner.dialog_bloqueado();
                break;
            // Mode 2 and any value outside 0 to 4 both show the read-error dialog.
            default:
                owner.dialogErrorLectura();
                break;
        }
    }
}
