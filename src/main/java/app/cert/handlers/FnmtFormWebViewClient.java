/*
 * Fills in and submits a web request form in a WebView, reacting to each finished page load. When
 * the URL matches one of two result pages, the page's body HTML is read and passed to
 * SolicitudResultCallback with mode 0 or 1. When it matches the form page, the form fields are
 * filled with the activity's DNI, this client's surname and email, and
 * KeyStoreGenerator.certRequest, and the form is then submitted. Each target URL comes from
 * CertEndpoints.download, so matching depends on that method's output.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

import org.json.JSONObject;

public final class FnmtFormWebViewClient extends WebViewClient {
    public static int mode;
    public final String surname;
    public final VideoIDSolicitud activity;
    public final String email;

    public FnmtFormWebViewClient(VideoIDSolicitud activity, String surname, String email) {
        this.activity = activity;
        this.surname = surname;
        this.email = email;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Every finished URL is logged at verbose level, session id included.
        Log.v("url1", url);
        // contains() accepts any session id after "jsessionid=", while the next check needs an
        // exact match with no session part.
        if (url.contains(CertEndpoints.download("/solicitud-web/presolicitud-pf1-f/resultado-presolicitud;jsessionid="))) {
            // evaluateJavascript delivers the script's return value to the callback as a
            // JSON-encoded string, so the HTML arrives quoted and escaped.
            view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new SolicitudResultCallback(this, view, 0));
        }
        if (url.equals(CertEndpoints.download("/solicitud-web/presolicitud-pf1-f/resultado-presolicitud"))) {
            view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new SolicitudResultCallback(this, view, 1));
        }
        if (url.equals(CertEndpoints.download("/solicitud-web/presolicitud"))) {
            Log.v("url_cargada", url);
            // The email-inclusion box is only ever ticked here, never unticked.
            if (((CheckBox) activity.findViewById(R.id.checkBox2)).isChecked()) {
                view.evaluateJavascript("document.querySelector(\"#incluirEmail1\").checked=true;", null);
            }
            // Values are inserted as quoted JS string literals
            view.evaluateJavascript("document.querySelector(\"#nif\").value=" + JSONObject.quote(String.valueOf(activity.userDni)) + ";", null);
            view.evaluateJavascript("document.querySelector(\"#apellido1\").value=" + JSONObject.quote(String.valueOf(surname)) + ";", null);
            view.evaluateJavascript("document.querySelector(\"#email\").value=" + JSONObject.quote(String.valueOf(email)) + ";", null);
            view.evaluateJavascript("document.querySelector(\"#emailConfirmacion\").value=" + JSONObject.quote(String.valueOf(email)) + ";", null);
            view.evaluateJavascript("document.querySelector(\"#aceptarCondiciones1\").checked=true;", null);
            view.evaluateJavascript("condicionesLeidas=true;", null);
            // The button click is issued before the hidden request field is set and before the
            // direct submit() call.
            view.evaluateJavascript("document.querySelector(\"#btn-enviar-formulario\").click()", null);
            // KeyStoreGenerator.certRequest must already be set when this page loads. Otherwise
            // "null" is submitted.
            view.evaluateJavascript("document.querySelector(\"#\\\\37 \").value=" + JSONObject.quote(String.valueOf(KeyStoreGenerator.certRequest)) + ";", null);
            // Calling the form's submit() does not fire its submit event handlers, unlike a button
            // click.
            view.evaluateJavascript("document.querySelector(\"#preosolicitudForm\").submit()", null);
        }
    }
}
