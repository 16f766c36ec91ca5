/*
 * Sends a checkbox's checked-state change to one of four screens' static password-visibility
 * handlers, chosen by the mode set at construction. Each handler gets the stored field and
 * checkbox along with the event's button and new state.
 */
package com.solrero.midni;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class CheckBoxToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; picks the handler in onCheckedChanged.
     */
    public final int mode;
    public final EditText input;
    public final CheckBox checkBox;

    public CheckBoxToggleListener(EditText editText, CheckBox checkBox, int i) {
        this.mode = i;
        this.input = editText;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                PasswordDirecto.togglePasswordVisibility(input, checkBox, buttonView, isChecked);
                break;
            case 1:
                ComprobarChipMiDNI.togglePasswordVisibility(input, checkBox, buttonView, isChecked);
                break;
            case 2:
                LecturaDNIVerificacion.onShowPasswordChanged(input, checkBox, buttonView, isChecked);
                break;
            // Any mode other than 0, 1 or 2, negative values included, lands here.
            default:
                VerificacionFirmaDNI.togglePasswordVisibility(input, checkBox, buttonView, isChecked);
                break;
        }
    }
}
