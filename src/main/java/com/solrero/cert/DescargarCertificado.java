package com.solrero.cert;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.cert.handlers.DownloadDialogClickListener;
import app.common.BaseActivity;

/** Download of a requested certificate, by the method it was requested with. */
public class DescargarCertificado extends BaseActivity {
    public static int resultCode;
    public boolean solicitudOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        solicitudOk = getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).getBoolean("ok?", false);
        LinearLayout body = CertScreen.open(this, "Descargar certificado");
        CertScreen.button(body, "MÉTODO ESTÁNDAR (PRESENCIAL)", new DownloadDialogClickListener(this, 0));
        CertScreen.button(body, "MÉTODO DIRECTO (DNIe NFC)", new DownloadDialogClickListener(this, 1));
        CertScreen.button(body, "VIDEO IDENTIFICACIÓN", new DownloadDialogClickListener(this, 2));
        CertScreen.pulse(body, 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
