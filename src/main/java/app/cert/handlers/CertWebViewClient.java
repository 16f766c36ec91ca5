package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrero.cert.MainActivity2;

import org.json.JSONObject;

/**
 * WebViewClient que gestiona el ciclo de vida de páginas en el WebView de descarga de certificados.
 * <p>
 * Maneja dos URLs de interés en onPageFinished:
 * <ul>
 *   <li>URL de validación → pide el certificado en Base64 (userCertAsB64) y el HTML de la página.</li>
 *   <li>URL de pre-descarga → rellena el formulario automáticamente con NIF, primer apellido y código de solicitud, y lo envía.</li>
 * </ul>
 * <p>
 * Los resultados JS se reciben con {@link PageResultCallback}.
 */
public final class CertWebViewClient extends WebViewClient {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final MainActivity2 activity;
    // endregion

    public CertWebViewClient(MainActivity2 activity) {
        this.activity = activity;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // WEBVIEWCLIENT OVERRIDES
    // ═══════════════════════════════════════════════════════════════════════════════════════════


    @Override
    public final void onPageFinished(WebView view, String url) {
        // Matching is by the exact string. The same page with a different query string, fragment
        // or trailing slash triggers nothing.
        if (url.equals(CertEndpoints.download("/DescargaCertificados/validarDescarga.do"))) {
                // The two evaluations report back separately, tagged 1 for the certificate
                // expression and 2 for the body HTML. PageResultCallback tells them apart only by
                // that tag.
                view.evaluateJavascript("userCertAsB64", new PageResultCallback(this, 1));
                // Obtiene el HTML completo de la página
                view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new PageResultCallback(this, 2));
        } else if (url.equals(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"))) {
                // Rellena automáticamente el formulario de pre-descarga; los valores se escriben como literales JS escapados
                view.evaluateJavascript("document.getElementById('NIF_SG').value=" + JSONObject.quote(String.valueOf(this.activity.keyAlias)) + ";", null);
                view.evaluateJavascript("document.getElementById('APELLIDO1_SG').value=" + JSONObject.quote(String.valueOf(this.activity.secondaryKeyAlias)) + ";", null);
                view.evaluateJavascript("document.getElementById('COD_SOLICITUD').value=" + JSONObject.quote(String.valueOf(this.activity.errorCode)) + ";", null);
                // The fields and the conditions checkbox have to be set before the submit call
                // below.
                view.evaluateJavascript("document.querySelector(\"#aceptarCondiciones\").checked=1;", null);
                view.evaluateJavascript("enviarFormulario(boolHmac);", null);
                view.evaluateJavascript("var valido = validacionesDatos(length);", null);
                // Only this last result is reported, under tag 0; the earlier calls pass no
                // callback.
                view.evaluateJavascript("valido", new PageResultCallback(this, 0));
        }
    }
    // endregion
}
