/*
 * Switches an EditText between masked and plain text when a CheckBox is toggled, and updates the
 * checkbox label to match. The mode chosen at construction only changes which label goes with
 * which state. In mode 0, checking shows the text labelled "Ocultar contraseña". In modes 1, 2 and
 * any other value, checking shows the text labelled "Mostrar contraseña", and unchecking reverses
 * both.
 */
package app.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Modes 1, 2 and the default behave the same way, and only mode 0 pairs the labels the other
     * way round.
     */
    public final int mode;
    public final EditText editText;
    public final CheckBox checkBox;

    public PasswordVisibilityListener(EditText editText, CheckBox checkBox, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        // Both fields are held as TextView because only setText and setTransformationMethod are
        // needed, and both are declared on TextView.
        TextView checkBox = this.checkBox;
        TextView editText = this.editText;
        switch (mode) {
            case 0:
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the else branch masks them.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    checkBox.setText("Ocultar contraseña");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    checkBox.setText("Mostrar contraseña");
                }
                return;
            case 1:
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    checkBox.setText("Mostrar contraseña");

                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    checkBox.setText("Ocultar contraseña");
                }
                return;
            case 2:
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    checkBox.setText("Mostrar contraseña");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    checkBox.setText("Ocultar contraseña");
                }
                return;
            default:
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    checkBox.setText("Mostrar contraseña");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    checkBox.setText("Ocultar contraseña");
                }
                return;
        }
    }
}
