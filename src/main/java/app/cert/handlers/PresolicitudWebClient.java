/*
 * Drives a pre-request web form inside a WebView by running JavaScript when particular pages
 * finish loading. On the form page it fills in the NIF from the activity's keyAlias and the
 * surname and email given to the constructor. It then accepts the conditions, submits, sets a
 * field from KeyStoreGenerator.certRequest and calls the page's enviaClavesDefault function. On
 * the save page it reads the whole body HTML and hands it to an HtmlCaptureCallback with code 2;
 * any other URL is ignored.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.solrero.cert.MainActivity2;
import com.solrero.midni.R;

import org.json.JSONObject;

public final class PresolicitudWebClient extends WebViewClient {
    public static int defaultIndex;

    public final MainActivity2 activity;

    public final String surname;

    public final String email;

    public PresolicitudWebClient(MainActivity2 activity, String surname, String email) {
        this.activity = activity;
        this.surname = surname;
        this.email = email;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String str) {
        // Exact string comparison: a URL that differs in any character, such as an added query
        // parameter, matches neither page and reaches the return.
        if (!str.equals(CertEndpoints.download("/SolicitudWebCert/guardarpresolicitud.do"))) {
            if (!str.equals(CertEndpoints.download("/SolicitudWebCert/presolicitar.do?ID_CASO=68&APPID=PRESOLICITUD"))) {
                return;
            }
            MainActivity2 mainActivity22 = this.activity;
            // The page's email-inclusion box is ticked only when checkBox2 in the app is checked;
            // it is never unticked here.
            if (((CheckBox) mainActivity22.findViewById(R.id.checkBox2)).isChecked()) {
                view.evaluateJavascript("document.querySelector(\"#INCLUIR_EMAIL_XX\").checked=true;", null);
            }
            // Fill in and submit the pre-request form
            StringBuilder stringBuilder = new StringBuilder("document.querySelector(\"#NIF_SG\").value=");
            // JSONObject.quote turns the value into a quoted, escaped JavaScript string literal,
            // so a value containing a double quote or backslash cannot end the statement early.
            stringBuilder.append(JSONObject.quote(mainActivity22.keyAlias));
            stringBuilder.append(";");
            view.evaluateJavascript(stringBuilder.toString(), null);
            StringBuilder stringBuilder2 = new StringBuilder("document.querySelector(\"#APELLIDO1_SG\").value=");
            stringBuilder2.append(JSONObject.quote(this.surname));
            stringBuilder2.append(";");
            view.evaluateJavascript(stringBuilder2.toString(), null);
            StringBuilder stringBuilder3 = new StringBuilder("document.querySelector(\"#EMAIL_XX\").value=");
            stringBuilder3.append(JSONObject.quote(this.email));
            stringBuilder3.append(";");
            view.evaluateJavascript(stringBuilder3.toString(), null);
            // The same email goes into both the email field and its verification field, so the two
            // always match.
            StringBuilder stringBuilder4 = new StringBuilder("document.querySelector(\"#EMAIL_OBLIG_VERIFICADO_XX\").value=");
            stringBuilder4.append(JSONObject.quote(this.email));
            stringBuilder4.append(";");
            view.evaluateJavascript(stringBuilder4.toString(), null);
            // The scripts are issued in this order: the conditions are accepted and read before
            // the submit handler is called, and the key-request field is set only after
            // submitting.
            view.evaluateJavascript("document.querySelector(\"#contenedor > form > div:nth-child(2) > p:nth-child(5) > label\").click()", null);
            view.evaluateJavascript("document.querySelector(\"#aceptarCondiciones\").checked=1;", null);
            view.evaluateJavascript("leerCondiciones();", null);
            view.evaluateJavascript("document.querySelector(\"#botonEnviarFormulario\").onclick()\n", null);
            // In Java source the four backslashes become two in the string; the JavaScript string
            // literal then reduces them to one, leaving a single CSS escape in the selector.
            StringBuilder stringBuilder5 = new StringBuilder("document.querySelector(\"#\\\\37 \").value=\"");
            stringBuilder5.append(KeyStoreGenerator.certRequest);
            stringBuilder5.append("\";");
            view.evaluateJavascript(stringBuilder5.toString(), null);
            view.evaluateJavascript("enviaClavesDefault();", null);
            return;
        }
        // evaluateJavascript delivers the body HTML as a JSON-encoded string. The callback also
        // receives this client and the WebView, with code 2.
        view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new HtmlCaptureCallback(this, view, 2));
    }
}
