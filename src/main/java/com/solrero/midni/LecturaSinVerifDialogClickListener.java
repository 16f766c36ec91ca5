/*
 * Handles a click on a LecturaDNISinVerificacion error dialog. Mode 0 calls
 * openSplashFromErrorDialog and any other mode calls retryFromErrorDialog.
 */
package com.solrero.midni;

import android.app.Dialog;
import android.view.View;

public final class LecturaSinVerifDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final LecturaDNISinVerificacion owner;
    /**
     * Passed to whichever handler runs; this listener does not dismiss it itself.
     */
    public final Dialog dialog;

    public LecturaSinVerifDialogClickListener(LecturaDNISinVerificacion owner, Dialog dialog, int i) {
        this.mode = i;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LecturaDNISinVerificacion.openSplashFromErrorDialog(owner, dialog, view);
                break;
            // Every mode except 0 retries.
            default:
                LecturaDNISinVerificacion.retryFromErrorDialog(owner, dialog, view);
                break;
        }
    }
}
