package com.solrero.cert;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.common.BaseActivity;

/**
 * In-app viewer of the appointment pages of step 2 ("donde": "localizador" = office locator,
 * "cita_aeat" = tax-office appointment). The page address is given in the "url" extra.
 */
public class Visor extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String donde = getIntent().getStringExtra("donde");
        LinearLayout body = CertScreen.open(this, "cita_aeat".equals(donde) ? "Cita previa AEAT" : "Localizador de oficinas");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        body.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
