package com.solrero.cert;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.common.BaseActivity;

/** Frequently asked questions about the request, payment and download of the certificate. */
public class PreguntasFrecuentes extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Preguntas frecuentes");
        CertScreen.text(body, "¿Dónde se guarda mi certificado? En Descargas/Certificados, como archivo .pfx; "
                + "su contraseña es su DNI.");
        CertScreen.text(body, "¿Puedo descargarlo en otro dispositivo? No: las claves se generan en este "
                + "dispositivo y solo aquí se puede descargar.");
        CertScreen.text(body, "¿Cuándo se paga? En la última fase, antes de la descarga.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
