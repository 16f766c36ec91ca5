package app.cert.handlers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.security.KeyStore;

/**
 * Script results of the request pages: kind 1 the HTML of the DNIe request page (logged), kind 2
 * the HTML of the saved pre-request (method B: success warning or request error), kind 3 the
 * address of the video-identification capture frame, which is opened to read its capture key.
 */
public final class HtmlCaptureCallback implements ValueCallback<String> {
    public static final String REQUEST_DONE = "Su solicitud ha sido procesada correctamente.";

    public final Object owner;
    public final WebView webView;
    public final KeyStore keyStore;
    public final int kind;

    public HtmlCaptureCallback(CertWebViewClient2 owner, KeyStore keyStore, int kind) {
        this.owner = owner;
        this.keyStore = keyStore;
        this.webView = null;
        this.kind = kind;
    }

    public HtmlCaptureCallback(PresolicitudWebClient owner, WebView webView, int kind) {
        this.owner = owner;
        this.webView = webView;
        this.keyStore = null;
        this.kind = kind;
    }

    public HtmlCaptureCallback(VideoIdWebClient2 owner, WebView webView, int kind) {
        this.owner = owner;
        this.webView = webView;
        this.keyStore = null;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        switch (kind) {
            case 1:
                Log.v("pagina_solicitud", String.valueOf(value));
                break;
            case 2: {
                PresolicitudWebClient client = (PresolicitudWebClient) owner;
                if (value != null && value.contains(REQUEST_DONE)) {
                    client.activity.getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).edit().putBoolean("solicitud_presencial", true).apply();
                    client.activity.runOnUiThread(new CertErrorDialogRunnable(client, 0));
                } else {
                    client.activity.runOnUiThread(new CertErrorDialogRunnable(client, 1));
                }
                break;
            }
            default: {
                VideoIdWebClient2 client = (VideoIdWebClient2) owner;
                String src = value == null ? "null" : value.replaceAll("\"", "");
                if (src.equals("null") || src.isEmpty()) {
                    return;
                }
                webView.setWebViewClient(new ConfigWebViewClient(client, 1));
                webView.setVisibility(View.GONE);
                webView.loadUrl(src);
                break;
            }
        }
    }
}
