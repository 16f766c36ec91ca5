/*
 * Ties a checkbox to two password fields. Ticking it shows the text of both fields in plain form
 * and relabels the box to hide. Unticking masks both fields again and relabels the box to show.
 * Both fields always change together, so a password and its confirmation never differ in
 * visibility.
 */
package app.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;
    public final EditText confirmField;
    public final CheckBox toggleBox;

    public PasswordVisibilityToggleListener(EditText passwordField, EditText confirmField, CheckBox toggleBox) {
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.toggleBox = toggleBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // HideReturnsTransformationMethod only hides carriage returns, so the password
            // characters become readable.
            this.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.confirmField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.toggleBox.setText("Ocultar contraseña");
        } else {
            this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.confirmField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.toggleBox.setText("Mostrar contraseña");
        }
    }
}
