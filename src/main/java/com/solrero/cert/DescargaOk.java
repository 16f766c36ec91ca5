package com.solrero.cert;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrero.midni.R;

import app.cert.handlers.ImageScaleListener;
import app.common.BaseActivity;

/** The certificate was saved in Descargas/Certificados; from here it can be installed. */
public class DescargaOk extends BaseActivity {
    public static int resultCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Descarga completada");
        ImageView ok = new ImageView(this);
        ok.setImageResource(R.mipmap.ic_launcher);
        body.addView(ok);
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(2000L);
        animator.addUpdateListener(new ImageScaleListener(ok, 0));
        animator.start();
        CertScreen.text(body, "Su certificado se ha guardado en Descargas/Certificados. Su contraseña es su DNI.");
        CertScreen.button(body, "INSTALAR / EXPORTAR CERTIFICADO", v -> CertScreen.go(this, CertificadosDescargados.class));
        CertScreen.button(body, "VALORAR LA APP", v -> CertScreen.go(this, Rating.class));
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Splash_cert.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
