package com.solrero.cert;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import app.cert.handlers.DismissDialogListener;
import app.cert.handlers.SplashClickListener;
import app.cert.handlers.SplashDialogClickListener;
import app.common.BaseActivity;

/**
 * Start of the certificate part: request a certificate (method selection), the downloaded
 * certificates, the download of a requested one and the video tutorials. A paid certificate not
 * yet downloaded is offered on return.
 */
public class Splash_cert extends BaseActivity {
    public static int defaultFlag;
    /** Service status ("SI" or null = available); anything else stops new requests. */
    public String serviceStatus;
    /** The method whose payment is pending ("DIRECTO" / "ESTÁNDAR"). */
    public String paymentMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Certificado digital");
        CertScreen.text(body, "Solicite, descargue e instale su certificado digital de persona física.");
        CertScreen.button(body, "SOLICITAR CERTIFICADO", new SplashClickListener(this, 0));
        CertScreen.button(body, "CERTIFICADOS DESCARGADOS", new SplashClickListener(this, 1));
        CertScreen.button(body, "DESCARGAR CERTIFICADO", new SplashClickListener(this, 2));
        CertScreen.button(body, "VIDEOTUTORIALES", new SplashClickListener(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences direct = getSharedPreferences("compra_dni_realizada?", 0);
        SharedPreferences standard = getSharedPreferences("compra_standar?", 0);
        if (direct.getBoolean("comprado", false)) {
            paymentMethod = "DIRECTO";
            pendingDownload("método directo", 0, 23);
        } else if (standard.getBoolean("comprado", false)) {
            paymentMethod = "ESTÁNDAR";
            pendingDownload("método estándar", 1, 24);
        }
    }

    private void pendingDownload(String method, int which, int dismissMode) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡DESCARGA DISPONIBLE!");
        builder.setMessage("Ha realizado el pago pero aún no ha descargado su Certificado Digital (" + method + "). ¿Desea descargar su Certificado?");
        builder.setPositiveButton("DESCARGAR", new SplashDialogClickListener(this, which));
        builder.setNegativeButton("CANCELAR", new DismissDialogListener(dismissMode));
        builder.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
