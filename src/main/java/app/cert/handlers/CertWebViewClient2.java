/*
 * Steers a WebView through the certificate request and download pages. Each onPageFinished call
 * compares the loaded URL exactly against five addresses built by CertEndpoints and maps it to a
 * step from 0 to 4; any other URL does nothing. The steps share the DocumentSigner held in state:
 * they read its activity, progress bar, web view and key pair, and they write its status and
 * progress bar. Page scripts run through evaluateJavascript, so values read from the page arrive
 * later in PrefsSaveCallback, HtmlCaptureCallback, CsrResponseCallback or ErrorLogCallback, not
 * inline here. Client certificate prompts go to the DispatchingHandler first.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.capture.DispatchingHandler;

import com.solrero.cert.SolicitudOk;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyPair;
import java.security.KeyStore;

/**
 * {@link WebViewClient} that drives the FNMT certificate request pages.
 *
 * <p>{@link #onPageFinished} recognises the page by its exact URL: on the pre-request
 * page it fills in and submits the form, on the case confirmation page it signs the
 * request, on the request page it generates the keys, and on the saved-request and
 * download pages it marks the request as done and opens {@link SolicitudOk}.
 *
 * <p>Client certificate requests are handed to the {@link DispatchingHandler}; when it
 * does not handle them, the default {@link WebViewClient} behaviour applies.
 */
public final class CertWebViewClient2 extends WebViewClient {

    /**
     * Consulted on every client certificate prompt. Its selectClientCertificate result decides
     * whether the default WebViewClient handling also runs.
     */
    public final DispatchingHandler sessionHolder;
    /**
     * Only passed on to HtmlCaptureCallback on the request page; this class reads nothing from it
     * itself.
     */
    public final KeyStore keyStore;
    /**
     * Shared with the other request handlers. Steps read its activity, progressBar, keyPair and
     * webView, and the pre-request step writes the cleaned e-mail into status.
     */
    public final DocumentSigner state;
    /**
     * Handed to CsrResponseCallback on the request page, together with the key pair and the script
     * read from assets.
     */
    public final DataCallback keyPairCallback;

    public static final int initialStep = 0;

    public CertWebViewClient2(DocumentSigner state, DispatchingHandler sessionHolder, KeyStore keyStore, DataCallback keyPairCallback) {
        super();
        this.state = state;
        this.sessionHolder = sessionHolder;
        this.keyStore = keyStore;
        this.keyPairCallback = keyPairCallback;
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // String.valueOf turns a null value into the text null, so a missing field is written as
        // that word instead of throwing. Backslashes are doubled first; doing it after the quote
        // step would also double the backslash added before each quote. For example, the input a"b
        // becomes a\"b, and C:\x becomes C:\\x.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // -1 is kept when the URL matches none of the five addresses, and the switch has no case
        // for it, so unknown pages are ignored. Matching uses equals, so any change in the query
        // string or a trailing character stops the step from firing.
        int step = -1;
        if (url.equals(CertEndpoints.request("/SolicitudWebCert/guardarpresolicitud.do"))) {
                step = 0;
        } else if (url.equals(CertEndpoints.request("/SolicitudWebCert/confirmarcaso.do"))) {
                step = 1;
        } else if (url.equals(CertEndpoints.request("/SolicitudWebCert/guardarpeticion.do"))) {
                step = 2;
        } else if (url.equals(CertEndpoints.request("/SolicitudWebCert/solicitar.do?ID_CASO=68&APPID=SOLICITUD_WEB&"))) {
                // The step number is only a switch label. Cases 2 and 4 share the same completion
                // code below.
                step = 3;
        } else if (url.equals(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"))) {
                step = 4;
        }
        switch (step) {
            case 0: {
                ((TextView)this.state.activity.findViewById(R.id.texto_cargando)).setText("Enviando claves...");
                // The progress values are 40 on the request page, 60 here and 80 at signing.
                this.state.progressBar.setProgress(60);
                Context context = this.state.activity;
                // capturas receives the two values read back from the page. dnie supplies the
                // postal code, the e-mail and the married flag.
                android.content.SharedPreferences preferences = context.getSharedPreferences("capturas", Context.MODE_PRIVATE);
                android.content.SharedPreferences preferences4 = context.getSharedPreferences("dnie", Context.MODE_PRIVATE);
                // Both values come back asynchronously to PrefsSaveCallback with the "capturas"
                // preferences and the indexes 0 and 1.
                view.evaluateJavascript("(function() { return (document.getElementById('SG_1_1').value); })();", new PrefsSaveCallback(preferences, 0));
                view.evaluateJavascript("(function() { return (document.getElementById('SG_1_3').value); })();", new PrefsSaveCallback(preferences, 1));
                // The address fields come from static fields of WebViewActivity that must be
                // filled before this page loads. A null in any of them reaches the form as the
                // text null through escapeJs.
                String nacionalidad = WebViewActivity.nationality;
                String domicilio = WebViewActivity.address_copy;
                String municipio = WebViewActivity.town;
                String provincia = WebViewActivity.provinceState;
                // A missing key yields the literal AnyDefaultValue, and that text is written into
                // the form unchanged.
                String cp = preferences4.getString("postal", "AnyDefaultValue");
                String email = preferences4.getString("mail", "AnyDefaultValue");
                if (email.contains(" ")) {
                    this.state.status = email.replace(" ", "");
                } else {
                    this.state.status = email;
                }
                String casado = preferences4.getString("check", "AnyDefaultValue");
                view.evaluateJavascript("document.getElementById('SG_36_7').value=\"" + escapeJs(domicilio) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_36_8').value=\"" + escapeJs(municipio) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_36_9').value=\"" + escapeJs(provincia) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_36_10').value=\"" + escapeJs(cp) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_36_11').value=\"" + escapeJs(nacionalidad) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_37_123').value=\"" + escapeJs(this.state.status) + "\";", null);
                view.evaluateJavascript("document.getElementById('SG_37_117').value=\"" + escapeJs(this.state.status) + "\";", null);
                // Only the stored string 1 ticks the checkbox. Any other value, including the
                // AnyDefaultValue default, leaves the box as the page had it.
                if(casado.equals("1")) {
                    // After Java and JavaScript unescaping, the selector is #\31 49. That is the
                    // CSS form of an id starting with a digit, here the id 149.
                    view.evaluateJavascript("document.querySelector(\"#\\\\31 49\").checked=true;", null);
                }
                // enviarFormulario belongs to the loaded page. It is sent last so that the field
                // assignments queued above come before the submit.
                view.evaluateJavascript("enviarFormulario();", null);
                break;
            }
            case 1: {
                // onPageFinished is called on the UI thread, so runOnUiThread runs
                // DeferredActionRunnable with action 1 at once, before the label changes below.
                this.state.activity.runOnUiThread(new DeferredActionRunnable(this, 1));
                ((TextView)this.state.activity.findViewById(R.id.texto_cargando)).setText("Firmando solicitud...");
                this.state.progressBar.setProgress(80);
                // Replaces window.crypto.signText with a wrapper that forwards to the page-visible
                // signPipe object. It has to be installed before firmarTexto runs on the next
                // line.
                view.evaluateJavascript("window.crypto.signText = function(data, keyChoice) {    return signPipe.signText(data, keyChoice); };", null);
                view.evaluateJavascript("firmarTexto();", null);
                break;
            }
            case 3: {
                // The page body is captured first and handed, with keyStore and action 1, to
                // HtmlCaptureCallback.
                view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new HtmlCaptureCallback(this, keyStore, 1));
                // This is the only step that reassigns state.progressBar. Steps 0 and 1 use
                // whatever it holds when they run.
                this.state.progressBar = (ProgressBar) this.state.activity.findViewById(R.id.progress);
                this.state.progressBar.setProgress(40);
                ((TextView)this.state.activity.findViewById(R.id.texto_cargando)).setText("Generando claves...");
                KeyPair myKeyPair = this.state.keyPair;
                DataCallback callbackResultDispatcher = keyPairCallback;
                // Bound to this view with action 0, and reached only through CsrResponseCallback.
                WebResultCallback mCallback = new WebResultCallback(view, 0);
                String ksill = "";
                InputStream reco;
                try {
                    // The asset is read line by line and joined with no line breaks, so a //
                    // comment in replaceKeygen.js would swallow the rest of the script.
                    StringBuilder buf = new StringBuilder();
                    reco = this.state.activity.getAssets().open("replaceKeygen.js");
                    BufferedReader in = new BufferedReader(new InputStreamReader(reco, "UTF-8"));
                    for (String str; (str = in.readLine()) != null; ) {
                        buf.append(str);
                    }
                    in.close();
                    ksill = buf.toString();
                } catch (Exception e) {
                    // A missing or unreadable asset ends the step with an unchecked exception
                    // thrown out of the WebView callback.
                    throw new RuntimeException("Failed reading asset", e);
                }
                CsrResponseCallback mCallback2 = new CsrResponseCallback(this.state, myKeyPair, ksill, mCallback, callbackResultDispatcher);
                // The challenge of the first keygen element is read asynchronously and handed,
                // together with the key pair and the script, to CsrResponseCallback.
                this.state.webView.evaluateJavascript("document.getElementsByTagName('keygen')[0].getAttribute('challenge')", mCallback2);
                break;
            }
            case 2:
            case 4: {
                // The page body goes to ErrorLogCallback, and the flags below are written without
                // waiting for it.
                view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ErrorLogCallback());
                android.content.SharedPreferences preferences = this.state.activity.getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // solicitud_ok/ok? is the flag that action 3 of WebViewButtonListener checks
                // before it accepts download data.
                editor.putBoolean("ok?", true);
                editor.apply();
                Activity ctx = this.state.activity;
                android.content.SharedPreferences prefs = ctx.getSharedPreferences("datos", Context.MODE_PRIVATE);
                // Each put uses its own editor and apply, so the two values are saved as separate
                // asynchronous commits.
                prefs.edit().putBoolean("remarketing", false).apply();
                prefs.edit().putBoolean("solicitud_directa_realizada?", true).apply();
                Intent intent = new Intent(ctx, SolicitudOk.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing SolicitudOk in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(intent);
            }
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // true means the handler dealt with the request. false leaves it to the WebViewClient
            // default, which cancels it.
            boolean fallback = sessionHolder.selectClientCertificate(request);
            if (!fallback) {
                super.onReceivedClientCertRequest(view, request);
            }
        } catch (Exception e) {
            // An exception from the handler or from the default is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
