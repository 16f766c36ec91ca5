package com.solrero.cert;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.cert.handlers.CitaPreviaClickListener;
import app.common.BaseActivity;

/** Step 2 of the standard method: where to book the appointment to prove one's identity. */
public class CitaPrevia extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Cita previa");
        CertScreen.text(body, "Acuda con su DNI y el código de solicitud a una oficina de acreditación.");
        CertScreen.button(body, "LOCALIZADOR DE OFICINAS", new CitaPreviaClickListener(this, 0));
        CertScreen.button(body, "CITA PREVIA AEAT", new CitaPreviaClickListener(this, 1));
        CertScreen.button(body, "CITA PREVIA SEGURIDAD SOCIAL", new CitaPreviaClickListener(this, 2));
        CertScreen.button(body, "VIDEOTUTORIAL", new CitaPreviaClickListener(this, 3));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
