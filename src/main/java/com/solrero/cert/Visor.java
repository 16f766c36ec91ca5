package com.solrero.cert;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.common.BaseActivity;

/**
 * In-app viewer of the appointment pages of step 2 ("donde": "localizador" = the FNMT office
 * locator, "cita_aeat" = the tax agency's appointment page).
 */
public class Visor extends BaseActivity {
    /** The tax agency's (AEAT) appointment page. */
    public static final String AEAT_APPOINTMENT = "https://www2.agenciatributaria.gob.es/wlpl/TOCP-MUTE/internet/identificacion";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String donde = getIntent().getStringExtra("donde");
        LinearLayout body = CertScreen.open(this, "cita_aeat".equals(donde) ? "Cita previa AEAT" : "Localizador de oficinas");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        body.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl("cita_aeat".equals(donde) ? AEAT_APPOINTMENT : CertEndpoints.locator("/"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
