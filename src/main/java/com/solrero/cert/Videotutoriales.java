package com.solrero.cert;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.cert.handlers.VideoTutorialClickListener;
import app.common.BaseActivity;

/** The video tutorials of each step, and the frequently asked questions. */
public class Videotutoriales extends BaseActivity {
    public static int initialTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Videotutoriales");
        String[] titles = {"Método directo (DNIe NFC)", "Método estándar", "Descargar certificado",
                "Instalar y exportar certificado", "Video identificación", "PREGUNTAS FRECUENTES"};
        for (int i = 0; i < titles.length; i++) {
            CertScreen.button(body, titles[i], new VideoTutorialClickListener(this, i));
        }
        CertScreen.pulse(body, 9);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
