package com.solrero.cert;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import app.cert.handlers.CertRequestWebViewClient;
import app.cert.handlers.DownloadedCertsClickListener;
import app.common.BaseActivity;

/**
 * Checks that the installed certificate works: a page that asks for a TLS client certificate is
 * opened, the key chain chooser offers the installed ones, and the chosen key answers.
 * The page is {@link CertEndpoints#download(String)} of the "url" extra, or the download site.
 */
public class ComprobarCertificadoInstalado extends BaseActivity {
    public static PrivateKey signingKey;
    public static X509Certificate[] certificateChain;
    public boolean loadFailed;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Comprobar certificado");
        CertScreen.text(body, "Elija su certificado instalado para comprobar que funciona.");
        CertScreen.button(body, "VOLVER A MIS CERTIFICADOS", new DownloadedCertsClickListener(this, 0));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CertRequestWebViewClient(this) { });
        body.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(CertEndpoints.download(url != null ? url : "/"));
    }

    @Override
    public void onBackPressed() {
        new DownloadedCertsClickListener(this, 1).onClick(null);
        super.onBackPressed();
    }
}
