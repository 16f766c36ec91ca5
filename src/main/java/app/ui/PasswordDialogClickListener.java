/*
 * Handles the two buttons of the access-type chooser for one document: mode 0 continues with a
 * password and any other mode continues with biometrics. Both paths dismiss accessTypeDialog first
 * and then start the chosen login. Only afterwards, and only if rememberBox is ticked, do they
 * save the choice to that document's preferences, so the next tap on that list entry skips the
 * chooser.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.biometric.BiometricPrompt;

import com.solrero.bd.ListSolicitudes;

import androidx.core.content.ContextCompat;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ListSolicitudes activity;
    public final int solicitudId;
    public final String dni;
    public final CheckBox rememberBox;
    public final SharedPreferences prefs;

    public PasswordDialogClickListener(ListSolicitudes listSolicitudes, int solicitudId, String dni, CheckBox checkBox, SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.activity = listSolicitudes;
        this.solicitudId = solicitudId;
        this.dni = dni;
        this.rememberBox = checkBox;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.activity.accessTypeDialog.dismiss();
            ListSolicitudes listSolicitudes = this.activity;
            listSolicitudes.biometricPrompt = new BiometricPrompt(listSolicitudes, ContextCompat.getMainExecutor(listSolicitudes), new FrameCache(this.solicitudId, this.activity, this.dni));
            this.activity.checkDeviceCanAuthenticateWithBiometrics();
            this.activity.authenticateWithBiometrics();
            // Writes seleccion_biometria, the key that ListItemClickListener reads as
            // biometricsSelected. An unticked box leaves the preferences untouched.
            if (this.rememberBox.isChecked()) {
                this.prefs.edit().putBoolean("seleccion_biometria", true).apply();
                return;
            }
            return;
        }
        this.activity.accessTypeDialog.dismiss();
        // passwordSet was loaded from pass_establecida when the item was tapped. It decides
        // between entering an existing password and creating a new one.
        if (this.activity.passwordSet) {
            this.activity.showAccessPasswordDialog(this.solicitudId, this.dni);
        } else {
            this.activity.showSetPasswordDialog(this.solicitudId, this.dni);
        }
        if (this.rememberBox.isChecked()) {
            this.prefs.edit().putBoolean("seleccion_pass", true).apply();
        }
    }
}
