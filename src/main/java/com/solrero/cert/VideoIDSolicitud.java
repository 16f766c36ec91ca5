package com.solrero.cert;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.util.Objects;

import app.cert.handlers.DismissDialogListener;
import app.cert.handlers.KeyStoreGenerator;
import app.cert.handlers.VideoIdClickListener2;
import app.cert.handlers.VideoIdTask;
import app.common.BaseActivity;

/**
 * The video-identification method ("donde"): "paso1" the request (keys made here, FNMT form filled
 * in the WebView), "paso3" the download check (certificate matched against the stored keys, then
 * payment). Keys are kept in getPreferences as "key_&lt;dni&gt;[n]", counted in preferences
 * "&lt;dni&gt;".
 */
public class VideoIDSolicitud extends BaseActivity {
    public static String storedKey;
    /** The certificate, Base64, read from the download page. */
    public static String keyAlias;
    public static byte[] keyBytes;

    public Dialog conditionsDialog;
    public Dialog downloadConditionsDialog;
    public String userDni;
    public String userSurname;
    /** The request code typed. */
    public String errorText;
    public WebView webView;
    public ProgressDialog progressDialog;
    public ByteArrayInputStream certStream;
    public Certificate certificate;
    public boolean keyValid;
    public boolean purchased;
    /** The key maker used by the request step. */
    public Object downloader = KeyStoreGenerator.class;
    public Context dialogContext;
    /** Index of the stored key being tried (0 = "key_&lt;dni&gt;"). */
    public int keyIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogContext = this;
        setContentView(R.layout.activity_video_id_solicitud);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage("Comprobando descarga...");
        purchased = getSharedPreferences("compra_videoID?", 0).getBoolean("comprado", false);
        if ("paso3".equals(getIntent().getStringExtra("donde"))) {
            findViewById(R.id.userEmail).setVisibility(View.GONE);
            findViewById(R.id.checkBox2).setVisibility(View.GONE);
            SharedPreferences captured = getSharedPreferences("compra_videoID?", 0);
            ((EditText) findViewById(R.id.userIdNumber)).setText(captured.getString("dni_cap", ""));
            ((EditText) findViewById(R.id.userSurname)).setText(captured.getString("apellido_cap", ""));
            downloadConditionsDialog = conditions(3, 4);
            CertScreen.addButton(this, "DESCARGAR CERTIFICADO", new VideoIdClickListener2(this, 5));
        } else {
            findViewById(R.id.userRequestCode).setVisibility(View.GONE);
            conditionsDialog = conditions(0, 1);
            CertScreen.addButton(this, "SOLICITAR CERTIFICADO", v -> {
                String dni = ((EditText) findViewById(R.id.userIdNumber)).getText().toString();
                String surname = ((EditText) findViewById(R.id.userSurname)).getText().toString();
                String mail = ((EditText) findViewById(R.id.userEmail)).getText().toString();
                if (dni.isEmpty()) {
                    runOnUiThread(new VideoIdTask(this, 6));
                } else if (surname.isEmpty()) {
                    runOnUiThread(new VideoIdTask(this, 7));
                } else if (mail.isEmpty()) {
                    runOnUiThread(new VideoIdTask(this, 8));
                } else {
                    conditionsDialog.show();
                }
            });
        }
    }

    private Dialog conditions(int refuse, int accept) {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.dialog_condiciones_descarga);
        d.setCancelable(true);
        d.findViewById(R.id.framme).setOnClickListener(new VideoIdClickListener2(this, refuse));
        d.findViewById(R.id.framme_inferior).setOnClickListener(new VideoIdClickListener2(this, accept));
        return d;
    }

    /** keyValid: whether storedKey is the key of the certificate read. */
    public final void verifyStoredKey() {
        keyValid = false;
        try {
            keyValid = KeyStoreGenerator.holdsKeyOf(storedKey, certificate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tries the other keys stored for this DNI; the matching one goes to payment, none to the key error. */
    public final void openNextStep() {
        int count = getApplicationContext().getSharedPreferences(userDni, Context.MODE_PRIVATE).getInt(userDni, 1_000_000);
        if (count != 1_000_000) {
            for (int n = count - 2; n >= 0; n--) {
                storedKey = getPreferences(Context.MODE_PRIVATE).getString("key_" + userDni + (n == 0 ? "" : String.valueOf(n)), null);
                if (storedKey == null) {
                    continue;
                }
                verifyStoredKey();
                if (keyValid) {
                    getSharedPreferences("keypair_videoID", Context.MODE_PRIVATE).edit().putString("claves_videoID", storedKey).apply();
                    Intent intent = new Intent(getApplicationContext(), PagoStripe_cert.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("precio_long", 737L);
                    intent.putExtra("articulo", "VIDEO ID");
                    intent.putExtra("precio", "7,37€");
                    startActivity(intent);
                    return;
                }
            }
        }
        progressDialog.dismiss();
        setContentView(R.layout.error_claves);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar1));
        ((TextView) findViewById(R.id.texto_codigo)).setText(errorText);
    }

    /** After the request: the app must stay installed until the certificate is downloaded. */
    public final void showImportantWarning() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡MUY IMPORTANTE!");
        builder.setMessage("NO DEBE DESINSTALAR LA APP HASTA REALIZAR LA DESCARGA FINAL DE SU CERTIFICADO (PASO 3).");
        builder.setPositiveButton("ACEPTAR", new DismissDialogListener(25));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Inicio3.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
