/*
 * Runs a deferred callback on one of four activities, chosen by the mode fixed at construction.
 * Modes 0 to 2 pass an NFC notification and a String to the owner's onNfcNotify. Any other mode
 * passes a button and a Stripe card widget to PagoStripe.enablePayButton.
 */
package com.solrero.midni;

import android.widget.Button;

import com.stripe.android.view.CardMultilineWidget;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

public final class NfcCallbackRunnable implements Runnable {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;
    /**
     * Untyped so one class can carry both payloads; each branch casts it, so the caller must match
     * the types to the mode.
     */
    public final Object first;
    public final Object second;

    public NfcCallbackRunnable(androidx.appcompat.app.AppCompatActivity owner, Object first, Object second, int i) {
        this.mode = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ComprobarChipMiDNI.onNfcNotify((ComprobarChipMiDNI) owner, (NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify) first, (String) second);
                break;
            case 1:
                LecturaDNISinVerificacion.onNfcNotify((LecturaDNISinVerificacion) owner, (NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify) first, (String) second);
                break;
            case 2:
                LecturaDNIVerificacion.onNfcNotify((LecturaDNIVerificacion) owner, (NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify) first, (String) second);
                break;
            default:
                PagoStripe.enablePayButton((PagoStripe) owner, (Button) first, (CardMultilineWidget) second);
                break;
        }
    }
}
