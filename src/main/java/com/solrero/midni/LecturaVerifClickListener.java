/*
 * Forwards a view click to one of three static handlers of LecturaDNIVerificacion, chosen by the
 * mode fixed at construction. Each handler receives that screen and the clicked view.
 */
package com.solrero.midni;

import android.view.View;

public final class LecturaVerifClickListener implements View.OnClickListener {
    public final int mode;
    public final LecturaDNIVerificacion owner;

    public LecturaVerifClickListener(LecturaDNIVerificacion owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LecturaDNIVerificacion.onInfoPassClick(owner, view);
                break;
            case 1:
                LecturaDNIVerificacion.onComprobarClick(owner, view);
                break;
            // Any mode other than 0 or 1 starts onLecturaDniClick.
            default:
                LecturaDNIVerificacion.onLecturaDniClick(owner, view);
                break;
        }
    }
}
