package com.solrero.midni;

import android.app.Dialog;
import android.view.View;

public final class LecturaVerifDialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final LecturaDNIVerificacion owner;
    public final Dialog dialog;

    /**
     * The same dialog goes to both handlers; mode 0 closes after the error, any other mode
     * retries, and either handler receives the clicked view.
     */
    public LecturaVerifDialogButtonListener(LecturaDNIVerificacion owner, Dialog dialog, int i) {
        this.mode = i;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LecturaDNIVerificacion.onCloseErrorClick(owner, dialog, view);
                break;
            default:
                LecturaDNIVerificacion.onRetryClick(owner, dialog, view);
                break;
        }
    }
}
