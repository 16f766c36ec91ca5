package com.solrero.midni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

/**
 * Checks the chip of a DNIe (opened, without extras, from the verified read's error dialog). It
 * asks for the CAN (layout codigo_can, kept in prefs "dnie" as "CAN") and the DNIe password
 * (password_dni_midni, kept in memory only), shows the reading explanations, and "read" reads the
 * card over NFC here, as ComprobarBloqueoMiDNI does: the reader's notices come through onNfcNotify, and
 * the result screen (photo, name, number, lock state) follows. Info and help open Ayuda.
 */
public class ComprobarChipMiDNI extends ComprobarBloqueoMiDNI {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codigo_can);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        EditText canField = findViewById(R.id.editTextCAN);
        findViewById(R.id.btnDNIe).setOnClickListener(new FormSubmitClickListener(this, canField, getSharedPreferences("dnie", MODE_PRIVATE), 0));
    }

    /** The CAN (6 digits) is kept; then the password is asked. */
    public static void onSaveCanClick(ComprobarChipMiDNI activity, EditText canField, SharedPreferences preferences, View v) {
        String can = canField.getText().toString();
        if (can.length() != 6) {
            Toast.makeText(activity, "El código can debe tener 6 dígitos", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.can = can;
        preferences.edit().putString("CAN", can).apply();
        activity.setContentView(R.layout.password_dni_midni);
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().showHome();
        CheckBox show = activity.findViewById(R.id.checkBoxShow_directo);
        EditText passwordField = activity.findViewById(R.id.password_edit20);
        show.setOnCheckedChangeListener(new CheckBoxToggleListener(passwordField, show, 1));
        activity.findViewById(R.id.btnSumitPass).setOnClickListener(v1 -> activity.onPasswordSubmit(passwordField));
        activity.findViewById(R.id.btnInfoPass).setOnClickListener(new ComprobarChipClickListener(activity, 3));
    }

    void onPasswordSubmit(EditText passwordField) {
        String pass = passwordField.getText().toString();
        if (pass.isEmpty()) {
            Toast.makeText(this, "Debe escribir la contraseña de DNI para continuar", Toast.LENGTH_SHORT).show();
            return;
        }
        password = pass;
        PasswordDirecto.password = pass; // kept in memory only, never stored
        setContentView(R.layout.activity_explicaciones);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        findViewById(R.id.lectura_dni).setOnClickListener(new ComprobarChipClickListener(this, 0));
    }

    /** Starts reading the card. */
    public static void onReadClick(ComprobarChipMiDNI activity, View v) {
        activity.startReading();
    }

    public static void onHelpClick(ComprobarChipMiDNI activity, View v) {
        Intent intent = new Intent(activity, Ayuda.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void onBackClick(ComprobarChipMiDNI activity, View v) {
        activity.finish();
    }

    public static void onInfoClick(ComprobarChipMiDNI activity, View v) {
        onHelpClick(activity, v);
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

    @Override
    public void doNotify(NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        runOnUiThread(() -> onNfcNotify(this, notification, info));
    }

    public static void onNfcNotify(ComprobarChipMiDNI activity, NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        activity.showReaderState(notification, info);
    }

    public static void showPhoto(ComprobarChipMiDNI activity, Bitmap photo) {
        ComprobarBloqueoMiDNI.showPhoto(activity, photo);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackClick(this, null);
        return false;
    }
}
