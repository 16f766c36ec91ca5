package com.solrero.cert;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.util.Objects;

import app.cert.handlers.CertWebViewClient;
import app.cert.handlers.DismissDialogListener;
import app.cert.handlers.KeyStoreGenerator;
import app.cert.handlers.MainDialogClickListener;
import app.cert.handlers.PresolicitudWebClient;
import app.common.BaseActivity;

/**
 * The standard method ("donde"): "paso1" the request (keys made here, FNMT pre-request form filled
 * in the WebView), "paso3" the download check (FNMT download form, certificate matched against the
 * stored keys, then payment), "paso_descarga" the download itself.
 */
public class MainActivity2 extends BaseActivity {
    /** Key counter: preferences "contador_estandar", key "contador"; keys in getPreferences "key&lt;n&gt;". */
    public static final String COUNTER = "contador_estandar";

    public static String lastKey;
    public static String storedKeyBase64;
    public static byte[] pendingBytes;

    /** NIF typed. */
    public String keyAlias;
    /** First surname typed. */
    public String secondaryKeyAlias;
    /** Request code typed. */
    public String errorCode;
    public ProgressDialog progressDialog;
    /** The download conditions dialog. */
    public Dialog dialog;
    public ByteArrayInputStream certStream;
    public Certificate certificate;
    public boolean signatureValid;
    public WebView webView;
    /** Index of the stored key being tried. */
    public int keyIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String donde = getIntent().getStringExtra("donde");
        setContentView(R.layout.activity_video_id_solicitud);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        if ("paso_descarga".equals(donde)) {
            CertScreen.go(this, DescargarCertificadoEstandar.class);
        } else if ("paso3".equals(donde)) {
            showDownloadForm();
        } else {
            showRequestForm();
        }
    }

    private void showRequestForm() {
        findViewById(R.id.userRequestCode).setVisibility(View.GONE);
        CertScreen.addButton(this, "SOLICITAR CERTIFICADO", v -> request());
    }

    private void request() {
        keyAlias = text(R.id.userIdNumber);
        secondaryKeyAlias = text(R.id.userSurname);
        String email = text(R.id.userEmail);
        if (keyAlias.isEmpty()) {
            Toast.makeText(this, "Por favor, escriba su DNI", Toast.LENGTH_LONG).show();
        } else if (secondaryKeyAlias.isEmpty()) {
            Toast.makeText(this, "Por favor, escriba su primer apellido", Toast.LENGTH_LONG).show();
        } else if (email.isEmpty()) {
            Toast.makeText(this, "Por favor, escriba su correo electrónico", Toast.LENGTH_LONG).show();
        } else {
            findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
            new Thread(() -> {
                try {
                    byte[] keyStore = KeyStoreGenerator.generateKeyStore();
                    runOnUiThread(() -> {
                        storeKey(keyStore);
                        loadPage(CertEndpoints.download("/SolicitudWebCert/presolicitar.do?ID_CASO=68&APPID=PRESOLICITUD"),
                                new PresolicitudWebClient(this, secondaryKeyAlias, email));
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(this, "Error de solicitud de certificado", Toast.LENGTH_LONG).show());
                }
            }).start();
        }
    }

    /** Keeps a new key store as key&lt;n&gt; and advances the counter. */
    private void storeKey(byte[] keyStore) {
        SharedPreferences counter = getSharedPreferences(COUNTER, Context.MODE_PRIVATE);
        int n = counter.getInt("contador", 1);
        getPreferences(Context.MODE_PRIVATE).edit().putString("key" + n, Base64.encodeToString(keyStore, Base64.DEFAULT)).apply();
        counter.edit().putInt("contador", n + 1).apply();
    }

    private void showDownloadForm() {
        findViewById(R.id.userEmail).setVisibility(View.GONE);
        SharedPreferences captured = getSharedPreferences("capturas", Context.MODE_PRIVATE);
        ((EditText) findViewById(R.id.userIdNumber)).setText(captured.getString("dni_cap", ""));
        ((EditText) findViewById(R.id.userSurname)).setText(captured.getString("apellido_cap", ""));
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_condiciones_descarga);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.framme).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.framme_inferior).setOnClickListener(v -> checkDownload());
        CertScreen.addButton(this, "DESCARGAR CERTIFICADO", v -> download());
    }

    private void download() {
        keyAlias = text(R.id.userIdNumber);
        secondaryKeyAlias = text(R.id.userSurname);
        errorCode = text(R.id.userRequestCode);
        if (keyAlias.isEmpty()) {
            Toast.makeText(this, "Por favor, escriba su DNI", Toast.LENGTH_LONG).show();
        } else if (secondaryKeyAlias.isEmpty()) {
            Toast.makeText(this, "Por favor, escriba su primer apellido", Toast.LENGTH_LONG).show();
        } else if (errorCode.length() != 9) {
            Toast.makeText(this, "El código de solicitud recibido por email debe tener 9 dígitos", Toast.LENGTH_SHORT).show();
        } else {
            getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putString("dni", keyAlias).putString("apellido", secondaryKeyAlias)
                    .putString("codigo", errorCode).apply();
            if (getSharedPreferences("compra_standar?", 0).getBoolean("comprado", false)) {
                CertScreen.go(this, DescargarCertificadoEstandar.class);
                return;
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡Importante!");
            builder.setMessage("SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE DISPOSITIVO, ESTA APP Y ESTE MÉTODO.");
            builder.setPositiveButton("CONTINUAR", new MainDialogClickListener(this, 2));
            builder.setNegativeButton("CANCELAR", new DismissDialogListener(12));
            builder.show();
        }
    }

    /** Loads the FNMT download form with the newest stored key to match against. */
    private void checkDownload() {
        dialog.dismiss();
        keyIndex = getSharedPreferences(COUNTER, Context.MODE_PRIVATE).getInt("contador", 1) - 1;
        storedKeyBase64 = getPreferences(Context.MODE_PRIVATE).getString("key" + keyIndex, null);
        if (storedKeyBase64 == null) {
            Toast.makeText(this, "No se ha solicitado ningún certificado. Por favor, solicite un certificado primero.", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.setMessage("Comprobando descarga...");
        progressDialog.show();
        loadPage(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"),
                new CertWebViewClient(this));
    }

    private void loadPage(String url, android.webkit.WebViewClient client) {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(client);
        webView.loadUrl(url);
    }

    /** signatureValid: whether the stored key (storedKeyBase64) is the certificate's key. */
    public final void verifyStoredKey() {
        signatureValid = false;
        try {
            signatureValid = KeyStoreGenerator.holdsKeyOf(storedKeyBase64, certificate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tries the older stored keys; the matching one goes to payment, none to the key error. */
    public final void resolveKey() {
        while (--keyIndex >= 1) {
            storedKeyBase64 = getPreferences(Context.MODE_PRIVATE).getString("key" + keyIndex, null);
            if (storedKeyBase64 == null) {
                continue;
            }
            verifyStoredKey();
            if (signatureValid) {
                getSharedPreferences("keypair_estandar", Context.MODE_PRIVATE).edit().putString("claves_estandar", storedKeyBase64).apply();
                Intent intent = new Intent(getApplicationContext(), PagoStripe_cert.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("precio_long", 599L);
                intent.putExtra("articulo", "ESTANDAR");
                intent.putExtra("precio", "5,99€");
                startActivity(intent);
                return;
            }
        }
        progressDialog.dismiss();
        setContentView(R.layout.error_claves);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar1));
        ((TextView) findViewById(R.id.texto_codigo)).setText(errorCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getSharedPreferences("compra_standar?", 0).getBoolean("comprado", false)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡DESCARGA DISPONIBLE!");
            builder.setMessage("Ha realizado el pago pero aún no ha descargado su Certificado Digital (método estándar). ¿Desea descargar su Certificado?");
            builder.setPositiveButton("DESCARGAR", new MainDialogClickListener(this, 1));
            builder.setNegativeButton("CANCELAR", new DismissDialogListener(11));
            builder.show();
        }
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Inicio2.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
