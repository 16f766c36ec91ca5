/*
 * Answers a dialog button press for LecturaDNIVerificacion. The dialog and the pressed button's
 * which code go to one of two static handlers, chosen by mode.
 */
package com.solrero.midni;

import android.content.DialogInterface;

public final class LecturaVerifDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LecturaDNIVerificacion owner;

    public LecturaVerifDialogClickListener(LecturaDNIVerificacion owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                LecturaDNIVerificacion.onBloqueadoInfoClick(owner, dialog, which);
                break;
            // Every mode but 0 calls the second handler.
            default:
                LecturaDNIVerificacion.onBloqueado1InfoClick(owner, dialog, which);
                break;
        }
    }
}
