/*
 * Routes a dialog button press on PagoStripe to its success, error or cancel handler by mode,
 * passing along the dialog and the pressed button code.
 */
package com.solrero.midni;

import android.content.DialogInterface;

public final class PagoStripeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PagoStripe owner;

    public PagoStripeDialogClickListener(PagoStripe owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        switch (this.mode) {
            case 0:
                PagoStripe.onSuccessDialogClick(owner, dialog, choice);
                break;
            case 1:
                PagoStripe.onErrorDialogClick(owner, dialog, choice);
                break;
            // Any mode other than 0 or 1 goes to the cancel handler.
            default:
                PagoStripe.onCancelDialogClick(owner, dialog, choice);
                break;
        }
    }
}
