package com.solrero.cert;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.solrero.midni.R;

import app.cert.handlers.Inicio2ClickListener;
import app.common.BaseActivity;

/**
 * Hub of the standard method: request (step 1), identity check in an office with an appointment
 * (step 2), download (step 3), and the downloaded certificates.
 */
public class Inicio2 extends BaseActivity {
    public static int DEFAULT_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Método estándar");
        CertScreen.button(body, "PASO 1: SOLICITAR CERTIFICADO", new Inicio2ClickListener(this, 0));
        CertScreen.button(body, "PASO 2: ACREDITAR IDENTIDAD (CITA PREVIA)", new Inicio2ClickListener(this, 2));
        CertScreen.button(body, "PASO 3: DESCARGAR CERTIFICADO", new Inicio2ClickListener(this, 1));
        CertScreen.button(body, "CERTIFICADOS DESCARGADOS", new Inicio2ClickListener(this, 3));
        CertScreen.pulse(body, 2);
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, SeleccionMetodo.class);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ayuda) {
            CertScreen.go(this, Videotutoriales.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
