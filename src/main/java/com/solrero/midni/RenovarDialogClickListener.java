/*
 * Routes a dialog button press on RenovarDNI to one of four static handlers chosen by mode,
 * passing along the dialog and the button code.
 */
package com.solrero.midni;

import android.content.DialogInterface;

public final class RenovarDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RenovarDNI owner;

    public RenovarDialogClickListener(RenovarDNI owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        // Modes 0 and 1 call errorRetryCargar and errorOpenSolicitudes. Mode 2 calls retryCargar,
        // and any other mode calls retryOpenSolicitudes.
        switch (this.mode) {
            case 0:
                RenovarDNI.errorRetryCargar(owner, dialog, choice);
                break;
            case 1:
                RenovarDNI.errorOpenSolicitudes(owner, dialog, choice);
                break;
            case 2:
                RenovarDNI.retryCargar(owner, dialog, choice);
                break;
            default:
                RenovarDNI.retryOpenSolicitudes(owner, dialog, choice);
                break;
        }
    }
}
