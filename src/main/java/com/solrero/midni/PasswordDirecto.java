package com.solrero.midni;

import android.content.Context;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import es.gob.fnmt.dniedroid.gui.PasswordUI;

/**
 * The DNIe password prompt the reading screen registers with the DNIe library (PasswordUI). When
 * a password screen has kept the password ({@link #password}) and the read is marked as direct
 * (preferences "dnie": "directo" = "si") and direct use is allowed, the kept password is handed over
 * without asking; otherwise a dialog asks for it. showPasswordDialog waits for the answer when
 * called off the main thread; on the main thread it returns what is known at once (the kept
 * password, or empty while the dialog is still open).
 */
public class PasswordDirecto implements PasswordUI.PasswordDialog {
    /** The DNIe password last typed on a password screen, kept in memory only, never stored. */
    public static String password;

    private final LecturaDNIVerificacion activity;
    private final boolean allowDirect;

    public PasswordDirecto(LecturaDNIVerificacion activity, boolean allowDirect) {
        this.activity = activity;
        this.allowDirect = allowDirect;
    }

    /** The password as characters; empty when the user cancels. retries is not shown. */
    public char[] showPasswordDialog(int retries) {
        StringBuilder result = new StringBuilder();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showResult(this, result);
            return result.toString().toCharArray();
        }
        synchronized (this) {
            activity.runOnUiThread(() -> showResult(this, result));
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result.toString().toCharArray();
        }
    }

    /** Fills result with the password (kept or typed) and wakes the waiting reader. */
    public static void showResult(PasswordDirecto prompt, StringBuilder result) {
        android.content.SharedPreferences sp = prompt.activity.getSharedPreferences("dnie", Context.MODE_PRIVATE);
        String stored = password;
        if (prompt.allowDirect && "si".equals(sp.getString("directo", null)) && stored != null) {
            prompt.deliver(result, stored);
            return;
        }
        try {
            View view = prompt.activity.getLayoutInflater().inflate(R.layout.passwordentry, null);
            EditText passwordField = view.findViewById(R.id.password_edit20);
            CheckBox showCheckbox = view.findViewById(R.id.checkBoxShow);
            showCheckbox.setOnCheckedChangeListener((button, checked) ->
                    togglePasswordVisibility(passwordField, showCheckbox, button, checked));
            new AlertDialog.Builder(prompt.activity)
                    .setTitle("Contraseña del DNIe")
                    .setView(view)
                    .setCancelable(false)
                    .setPositiveButton("Aceptar", (dialog, which) -> prompt.deliver(result, passwordField.getText().toString()))
                    .setNegativeButton("Cancelar", (dialog, which) -> prompt.deliver(result, ""))
                    .show();
        } catch (RuntimeException e) {
            Log.e("PasswordDirecto", "Excepción en diálogo de contraseña " + e.getMessage());
            prompt.deliver(result, "");
        }
    }

    private void deliver(StringBuilder result, String password) {
        synchronized (this) {
            result.setLength(0);
            result.append(password);
            notifyAll();
        }
    }

    public static void togglePasswordVisibility(EditText editText, CheckBox checkBox, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            checkBox.setText("Ocultar contraseña");
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            checkBox.setText("Mostrar contraseña");
        }
    }
}
