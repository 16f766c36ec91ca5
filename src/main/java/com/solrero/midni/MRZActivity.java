/*
 * Guides a user from scanning a document's MRZ to starting an NFC read of that document. onCreate
 * wires a button to initMrz, which launches the external scanner; onActivityResult fills the
 * document fields, converts both dates to yyMMdd and compares the expiry with today. An expired
 * document gets a dialog that returns to ListSolicitudes. Otherwise iniciarNFC swaps in the
 * instructions layout, stores the document type and wires the read button to launch the NFC
 * activity with the stored fields as extras.
 */
package com.solrero.midni;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.solrero.bd.ListSolicitudes;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.bratanex.midni.lib.ScannerIntent;

public class MRZActivity extends AppCompatActivity {

    /**
     * Request code tagging the scanner launch; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int OP_SCANNER = 1001;
    /**
     * Set in onActivityResult and read later by iniciarNFC and the startNfc methods, so those only
     * make sense after a successful scan.
     */
    String documentNumber;
    String dateOfBird;
    String expiration;
    String type;
    /**
     * Today's date in yyMMdd form, the same form expiration takes after conversion.
     */
    String date_now;


    /**
     * The ACEPTAR button goes through onExpiredAcceptClick, which leaves this screen for
     * ListSolicitudes.
     */
    public void dialog_caducado() {
        MaterialAlertDialogBuilder dialog;
        dialog = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog).setTitle("¡DOCUMENTO CADUCADO!").setMessage("Su documento está caducado. Por favor, inténtelo depués de renovarlo. Disculpe las molestias.").setPositiveButton("ACEPTAR", this::onExpiredAcceptClick);
        dialog.show();
    }

    /**
     * Both buttons only dismiss the dialog; the user stays on the instructions layout that
     * iniciarNFC has just set.
     */
    public void dialog_mrz_ok() {
        MaterialAlertDialogBuilder dialog;
        dialog = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog).setTitle("¡CÓDIGO MRZ LEÍDO CORRECTAMENTE!").setMessage("Ahora procederemos a leer su documento mediante NFC.\n\nPor favor, lea atentamente las instrucciones de lectura NFC y pulse el botón COMENZAR LECTURA.").setPositiveButton("ACEPTAR", MRZActivity::onMrzOkAcceptClick).setNegativeButton("CANCELAR", MRZActivity::onMrzOkCancelClick);
        dialog.show();
    }


    public void iniciarNFC() {
        // Replaces the MRZ layout within this same activity, so the toolbar and up button must be
        // bound again for the new view tree.
        setContentView(R.layout.activity_explicaciones);
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        dialog_mrz_ok();
        // Only the exact scanner format "PASSPORT" selects the passport path; any other format
        // value is treated as a DNI.
        if (type.equals("PASSPORT")) {
            // The preferences file is named after the document number, so each scanned document
            // keeps its own "tipo" entry.
            getSharedPreferences(documentNumber, MODE_PRIVATE)
                    .edit()
                    .putString("tipo", "passport")
                    .apply();
            findViewById(R.id.lectura_dni).setOnClickListener(view -> startNfcPassport(view));
        } else {
            getSharedPreferences(documentNumber, MODE_PRIVATE)
                    .edit()
                    .putString("tipo", "dni")
                    .apply();
            findViewById(R.id.lectura_dni).setOnClickListener(view -> startNfcDni(view));
        }
    }


    public void initMrz() {
        try {
            // Asks the scanner library for an MRZ read in the "mrtd_td1" format.
            Intent intent = ScannerIntent.intentMRZ(true, "mrtd_td1");
            startActivityForResult(intent, OP_SCANNER);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as a cancelled scan, leaves every field unchanged and shows
        // nothing.
        if (requestCode == OP_SCANNER) {
            if (resultCode == RESULT_OK) {
                Intent intent = data;
                Bundle result = intent != null ? data.getBundleExtra("result") : null;
                documentNumber = result.getString("document_number");
                dateOfBird = result.getString("date_of_birth");
                expiration = result.getString("expiry_date");

                type = result.getString("format");
                Calendar calendar = Calendar.getInstance();
                // Formatting today in yyMMdd lets it be compared with the converted expiry as
                // plain integers.
                SimpleDateFormat mdformat = new SimpleDateFormat("yyMMdd");
                date_now = mdformat.format(calendar.getTime());

                // The scanner returns dates as dd/M/yyyy; they are converted to yyMMdd
                SimpleDateFormat fecha = new SimpleDateFormat("dd/M/yyyy");
                Date actualDate = null;
                Date actualDate1 = null;
                try {
                    actualDate = fecha.parse(expiration);
                    actualDate1 = fecha.parse(dateOfBird);
                } catch (ParseException e) {
                    // A date the scanner returns in any other shape ends the flow with an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }

                // Output is always six zero-padded digits, so a parsed month of 3 is written as
                // "03".
                SimpleDateFormat fecha1 = new SimpleDateFormat("yyMMdd");
                String nuevaFecha = fecha1.format(actualDate1);
                dateOfBird = nuevaFecha;

                String nuevaFecha1 = fecha1.format(actualDate);
                expiration = nuevaFecha1;
                Log.v("datos", String.valueOf(type));
                // Digits in year-month-day order compare correctly as integers; the test is
                // strict, so a document expiring today is still accepted.
                if (Integer.parseInt(expiration) < Integer.parseInt(date_now)) {
                    dialog_caducado();
                } else {
                    // Layout and dialog changes in iniciarNFC are posted to the UI thread.
                    runOnUiThread(() -> iniciarNFC());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrz);
        // Keeps the display awake while the user scans and follows the reading instructions.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        ((Button) findViewById(R.id.initMrzBtn)).setOnClickListener(this::onCreateButtonClick);
    }

    private void onCreateButtonClick(View view) {
        initMrz();
    }

    private static void onMrzOkAcceptClick(DialogInterface dialog, int r) {
        dialog.dismiss();
    }

    private static void onMrzOkCancelClick(DialogInterface dialog, int r) {
        dialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as the back button.
        onBackPressed();
        return false;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings back an existing ListSolicitudes and drops activities above it;
        // super.onBackPressed then finishes this one.
        Intent intent = new Intent(getApplicationContext(), ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }


    private void startNfcDni(View view) {
        // The NFC activity reads these extra keys; the passport variant differs only in the
        // "doctipo" value.
        Intent intent = new Intent(this, NFC.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("numerosoporte", documentNumber);
        intent.putExtra("expriracion", expiration);
        intent.putExtra("nacimiento", dateOfBird);
        intent.putExtra("doctipo", "dni");
        startActivity(intent);
    }

    private void startNfcPassport(View view) {
        // Same extras as startNfcDni, with "doctipo" set to "passport".
        Intent intent = new Intent(this, NFC.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("numerosoporte", documentNumber);
        intent.putExtra("expriracion", expiration);
        intent.putExtra("nacimiento", dateOfBird);
        intent.putExtra("doctipo", "passport");
        startActivity(intent);
    }

    /**
     * Dismisses the dialog and then returns to ListSolicitudes with activities above it cleared.
     */
    private void onExpiredAcceptClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 5 (the MRZ-read dialog's ACEPTAR). */
    public static void m_1_dialogo_info_mrz_ok(DialogInterface dialog, int which) {
        // Only dismisses the dialog, as the private handler does.
        onMrzOkAcceptClick(dialog, which);
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 6 (the MRZ-read dialog's CANCELAR). */
    public static void m_2_dialogo_info_mrz_ok(DialogInterface dialog, int which) {
        // Also only dismisses, the same as the ACEPTAR handler.
        onMrzOkCancelClick(dialog, which);
    }
}
