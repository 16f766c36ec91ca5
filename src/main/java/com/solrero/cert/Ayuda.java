package com.solrero.cert;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.common.BaseActivity;

/** Help about the DNIe: its password, the CAN and expired or blocked certificates. */
public class Ayuda extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Ayuda");
        CertScreen.text(body, "CÓDIGO CAN: el número de 6 dígitos impreso en el anverso de su DNI.");
        CertScreen.text(body, "CONTRASEÑA DEL DNI: la que recibió al expedir el DNI. Si la ha olvidado o los "
                + "certificados de su DNI están caducados o bloqueados, puede renovarlos en los puntos de "
                + "actualización del DNI de cualquier oficina de expedición.");
        CertScreen.button(body, "VIDEOTUTORIALES", v -> CertScreen.go(this, Videotutoriales.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
