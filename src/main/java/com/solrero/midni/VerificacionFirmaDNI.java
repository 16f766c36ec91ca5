package com.solrero.midni;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;

import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Objects;

/**
 * Verifies the identity of a stored document with its DNIe (the "DNIe" method of the document
 * list; extras "nombreDNI" = the document number, "nombre_completo", "id" = its row). It asks for
 * the CAN (kept in prefs of the document as "CAN") and the DNIe password, reads the card over NFC as
 * ComprobarBloqueoMiDNI does, then signs a value with the card's "CertFirmaDigital" key and checks
 * it with the certificate's public key. When that holds and the card carries the same number, the
 * row becomes "IDENTIDAD VERIFICADA" and the list opens with "mostrar_leido_v"; otherwise the list
 * opens with "error_verificacion".
 */
public class VerificacionFirmaDNI extends ComprobarBloqueoMiDNI {
    String numeroDocumento, nombreCompleto;
    int idDocumento;
    boolean firmaVerificada;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        numeroDocumento = getIntent().getStringExtra("nombreDNI");
        nombreCompleto = getIntent().getStringExtra("nombre_completo");
        idDocumento = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.codigo_can);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        EditText canField = findViewById(R.id.editTextCAN);
        SharedPreferences preferences = getSharedPreferences(numeroDocumento, MODE_PRIVATE);
        canField.setText(preferences.getString("CAN", ""));
        findViewById(R.id.btnDNIe).setOnClickListener(new FormSubmitClickListener(this, canField, preferences, 2));
    }

    /** The CAN (6 digits) is kept for the document; then the password is asked. */
    public static void onSaveCanClick(VerificacionFirmaDNI activity, EditText canField, SharedPreferences preferences, View v) {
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
        show.setOnCheckedChangeListener(new CheckBoxToggleListener(passwordField, show, 3));
        activity.findViewById(R.id.btnSumitPass).setOnClickListener(v1 -> activity.onPasswordSubmit(passwordField));
        activity.findViewById(R.id.btnInfoPass).setOnClickListener(v1 -> activity.startActivity(new Intent(activity, Ayuda.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }

    void onPasswordSubmit(EditText passwordField) {
        String pass = passwordField.getText().toString();
        if (pass.isEmpty()) {
            Toast.makeText(this, "Debe escribir la contraseña de DNI para continuar", Toast.LENGTH_SHORT).show();
            return;
        }
        password = pass;
        setContentView(R.layout.activity_explicaciones);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        findViewById(R.id.lectura_dni).setOnClickListener(v -> startReading());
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

    /** Signs a value with the card's signing key and checks it with its certificate. */
    @Override
    void checkSigningKey() {
        try {
            PrivateKey privateKey = (PrivateKey) keyStore.getKey("CertFirmaDigital", password.toCharArray());
            Certificate certificate = keyStore.getCertificate("CertFirmaDigital");
            byte[] value = ("verificacion " + numeroDocumento + " " + System.currentTimeMillis()).getBytes();
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(privateKey);
            signer.update(value);
            byte[] signature = signer.sign();
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(certificate);
            verifier.update(value);
            firmaVerificada = verifier.verify(signature);
        } catch (Exception e) {
            firmaVerificada = false;
        }
    }

    /** Records the result on the document's row and goes back to the list. */
    @Override
    public void volcarDatos() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String numeroTarjeta = card != null && card.getDataGroup13() != null ? card.getDataGroup13().d : null;
        boolean mismoDocumento = numeroTarjeta != null && numeroDocumento != null
                && numeroTarjeta.replace("-", "").equalsIgnoreCase(numeroDocumento.replace("-", ""));
        Intent intent = new Intent(this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (firmaVerificada && mismoDocumento) {
            ContactDBHelper helper = new ContactDBHelper(this);
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("verificado", "IDENTIDAD VERIFICADA");
            database.update("contact", values, "id = ?", new String[]{String.valueOf(idDocumento)});
            database.close();
            intent.putExtra("mostrar_leido_v", true);
        } else {
            intent.putExtra("error_verificacion", true);
        }
        startActivity(intent);
        finish();
    }
}
