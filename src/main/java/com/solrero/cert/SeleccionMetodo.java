package com.solrero.cert;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import app.cert.handlers.DismissDialogListener;
import app.cert.handlers.MetodoDialogClickListener;
import app.cert.handlers.SeleccionClickListener;
import app.common.BaseActivity;

/**
 * Choice of the request method: direct (DNIe read by NFC), standard (identity checked in an
 * office) or video identification, each with its information, plus the download of an already
 * requested certificate by method.
 */
public class SeleccionMetodo extends BaseActivity {
    public static int code;
    public static int defaultCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Seleccione método");
        CertScreen.button(body, "MÉTODO DIRECTO (DNIe NFC)", new SeleccionClickListener(this, 2));
        CertScreen.button(body, "Información método directo", new SeleccionClickListener(this, 3));
        CertScreen.button(body, "MÉTODO ESTÁNDAR (PRESENCIAL)", new SeleccionClickListener(this, 0));
        CertScreen.button(body, "Información método estándar", new SeleccionClickListener(this, 5));
        CertScreen.button(body, "MÉTODO VIDEO IDENTIFICACIÓN", new SeleccionClickListener(this, 1));
        CertScreen.button(body, "Información video identificación", new SeleccionClickListener(this, 4));
        CertScreen.button(body, "DESCARGAR CERTIFICADO PAGADO", v -> {
            // only a method whose purchase is recorded (as Splash_cert's pending download reads it)
            boolean direct = getSharedPreferences("compra_dni_realizada?", 0).getBoolean("comprado", false);
            boolean standard = getSharedPreferences("compra_standar?", 0).getBoolean("comprado", false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("Método de descarga");
            if (!direct && !standard) {
                builder.setMessage("No consta ningún certificado pagado pendiente de descarga.");
                builder.setPositiveButton("ACEPTAR", new DismissDialogListener(18));
                builder.show();
                return;
            }
            builder.setMessage("Elija el método con el que solicitó su certificado.");
            if (direct) {
                builder.setPositiveButton("DIRECTO", new MetodoDialogClickListener(this, 0));
            }
            if (standard) {
                builder.setNegativeButton("ESTÁNDAR", new MetodoDialogClickListener(this, 1));
            }
            builder.show();
        });
        CertScreen.pulse(body, 8);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
