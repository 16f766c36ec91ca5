package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrero.cert.WebViewActivity;

import org.json.JSONObject;

/**
 * mode 1 runs scripts on the certificate download pages once they finish loading. mode 0 keeps
 * every navigation inside this view. Other modes use the default WebViewClient behavior.
 */
public final class CertWebHost extends WebViewClient
{
    public static final int code = 0;
    public final int mode;
    public final WebViewActivity activity;


    public CertWebHost(final WebViewActivity activity, final int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url)
    {
        switch (this.mode)
        {
            case 1:
                final String dni2;
                final String surname;

                // URLs are compared as exact strings, including the query and trailing '&'. A URL
                // that differs in any character runs no script.
                if (url.equals(CertEndpoints.download("/DescargaCertificados/validarDescarga.do"))) {
                        // Two separate async reads: the page variable userCertAsB64 arrives with
                        // action 1 and the full body HTML with action 2.
                        view.evaluateJavascript("userCertAsB64", new WebResultCallback2(this, 1));
                        view.evaluateJavascript("(function(){return window.document.body.outerHTML})();",
                                                new WebResultCallback2(this, 2));
                } else if (url.equals(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"))) {
                        // IMPORTANTE EJECUTAR EN ORDEN!! Autorellenar formulario web con java script
                        view.evaluateJavascript("MSG_15='El código de solicitud que introducido no es válido o no ha sido VERIFICADO. Si" +
                            " ha realizado varias solicitudes, asegúrese de introducir el código de la ÚLTIMA SOLICITUD, y de que esté VERIFICADA.'", null);

                        view.evaluateJavascript("alertaHmac='PULSE ACEPTAR PARA VERIFICAR SUS DATOS. REFERENCIA FNMT: '", null);

                        // Los valores se insertan como literales JavaScript escapados
                        dni2 = this.activity.dni;
                        view.evaluateJavascript("document.getElementById('NIF_SG').value=" + JSONObject.quote(String.valueOf(dni2)) + ";", null);
                        surname = this.activity.surname;
                        // String.valueOf turns a null field into the text "null", and that text is
                        // what gets entered in the form.
                        view.evaluateJavascript("document.getElementById('APELLIDO1_SG').value=" + JSONObject.quote(String.valueOf(surname)) + ";", null);
                        view.evaluateJavascript("document.getElementById('COD_SOLICITUD').value=" + JSONObject.quote(String.valueOf(this.activity.errorCode)) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#aceptarCondiciones\").checked=1;", null);
                        view.evaluateJavascript("MSG_16='El código de solicitud que introducido no es válido o no se ha verificado. Si ha realizado " +
                            "varias solicitudes, asegúrese de introducir el código de la última solicitud verificada.'", null);
                        view.evaluateJavascript("enviarFormulario(boolHmac);", null);
                        view.evaluateJavascript("var valido = validacionesDatos(length);", null);
                        // evaluateJavascript calls run in the order they were made, so the fields
                        // are filled and validacionesDatos has assigned valido before it is read
                        // here (action 0).
                        view.evaluateJavascript("valido", new WebResultCallback2(this, 0));
                }
                break;


            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
    {
        switch (this.mode)
        {
            // mode 0 loads every requested URL in this same WebView rather than handing it to
            // another app.
            case 0:
                view.loadUrl(url);
                return false;

            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
