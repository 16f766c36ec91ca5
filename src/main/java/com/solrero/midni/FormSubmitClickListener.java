/*
 * Handles a click for one of three screens, chosen by the mode set at construction. The stored
 * view and extra are cast separately in each branch, so the caller must pair each mode with
 * matching types.
 */
package com.solrero.midni;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.stripe.android.view.CardMultilineWidget;

public final class FormSubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;
    public final View view;
    /**
     * Must be SharedPreferences for every mode except 1 and a String for mode 1; otherwise the
     * click throws ClassCastException.
     */
    public final Object extra;
    
    public FormSubmitClickListener(androidx.appcompat.app.AppCompatActivity owner, View view, Object extra, int i) {
        this.mode = i;
        this.owner = owner;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ComprobarChipMiDNI.onSaveCanClick((ComprobarChipMiDNI) owner, (EditText) view, (SharedPreferences) extra, v);
                break;
            case 1:
                PagoStripe.onPayClick((PagoStripe) owner, (CardMultilineWidget) view, (String) extra, v);
                break;
            default:
                VerificacionFirmaDNI.onSaveCanClick((VerificacionFirmaDNI) owner, (EditText) view, (SharedPreferences) extra, v);
                break;
        }
    }
}
