package com.solrero.cert;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import app.cert.handlers.DialogActionListener;
import app.cert.handlers.DismissDialogListener;
import app.cert.handlers.ImageScaleListener;
import app.common.BaseActivity;

/** The direct request was sent: the certificate can now be downloaded (WebViewActivity "paso3"). */
public class SolicitudOk extends BaseActivity {
    public static int defaultCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Solicitud realizada");
        ImageView ok = new ImageView(this);
        ok.setImageResource(R.mipmap.ic_launcher);
        body.addView(ok);
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(2000L);
        animator.addUpdateListener(new ImageScaleListener(ok, 2));
        animator.start();
        CertScreen.text(body, "Su solicitud ha sido procesada correctamente. Recibirá por email el código de solicitud.");
        CertScreen.button(body, "DESCARGAR CERTIFICADO", v -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡Importante!");
            builder.setMessage("Tenga a mano el código de solicitud de 9 dígitos que ha recibido por email.");
            builder.setPositiveButton("DESCARGAR", new DialogActionListener(this, 7));
            builder.setNegativeButton("CANCELAR", new DismissDialogListener(22));
            builder.show();
        });
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Inicio.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
