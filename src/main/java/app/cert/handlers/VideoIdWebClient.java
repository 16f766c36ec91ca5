/*
 * Watches page loads in the video-identification WebView and, from the finished URL, runs the
 * JavaScript for that step of the certificate download and payment flow. Each load first clicks
 * continueToTPV, then the URL is matched exactly against four addresses built with CertEndpoints
 * to pick a step. Steps that need a value from the page pass a VideoIdResultCallback with a code.
 * The rest of that step then runs in the callback once the script result arrives.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

import org.json.JSONObject;

public final class VideoIdWebClient extends WebViewClient {

    public final VideoIDSolicitud activity;

    public VideoIdWebClient(VideoIDSolicitud activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        VideoIDSolicitud videoIDSolicitud = this.activity;
        // Runs on every finished page, before any URL check. No callback is given, so on a page
        // where continueToTPV is not defined the script error is not reported back.
        view.evaluateJavascript("continueToTPV.click()", null);
        // Starts at 1 so that the validarDescarga page, whose branch assigns nothing, runs case 1;
        // a URL equal to that address keeps i2 at 1.
        int i2 = 1;
        Log.v("urlcapturada", url);
        // Uses contains rather than equals, so any request id after idSolicitud= still matches.
        if (url.contains(CertEndpoints.download("/pasarela-fnmt/pasarelaFNMT/shoppingBasket?idSolicitud="))) {
            view.evaluateJavascript("continueToTPV.click()", null);
        }
        if (url.contains(CertEndpoints.sede("/certificados/persona-fisica/obtener-certificado-video-identificacion/descargar-certificado"))) {
            Log.v("llegando", "llega aqui");
            view.evaluateJavascript("continueToTPV.click()", null);
            // On this page the click is tried both through the global name and through
            // querySelector.
            view.evaluateJavascript("document.querySelector(\"#continueToTPV\").click()", null);
        }
        // Map the loaded page to the step of the download flow
        if (url.equals(CertEndpoints.download("/DescargaCertificados/pagoCert.do"))) {
                i2 = 0;
        } else if (url.equals(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"))) {
                i2 = 3;
        } else if (url.equals(CertEndpoints.download("/DescargaCertificados/validarDescarga.do"))) {
        } else if (url.equals(CertEndpoints.gateway("/Ncol/Prod/orderstandard_UTF8.asp"))) {
                i2 = 2;
        } else {
                i2 = -1;
        }
        switch (i2) {
            case 0:
                videoIDSolicitud.findViewById(R.id.web_view).setVisibility(View.GONE);
                Log.v("quecarga?", "entra por cartificado pago");
                // The WebView is hidden and the progress dialog shown while the certificate (code
                // 3) and the page HTML (code 4, the default branch) are read.
                videoIDSolicitud.progressDialog.show();
                view.evaluateJavascript("userCertAsB64", new VideoIdResultCallback(this, 3));
                view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new VideoIdResultCallback(this, 4));
                break;
            case 1:
                Log.v("quecarga?", "entra por validar");
                videoIDSolicitud.findViewById(R.id.web_view).setVisibility(View.GONE);
                videoIDSolicitud.progressDialog.show();
                view.evaluateJavascript("userCertAsB64", new VideoIdResultCallback(this, 1));
                view.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new VideoIdResultCallback(this, 2));
                break;
            case 2:
                Log.v("urlcapturada", "LLEGA HASTA DONDE DEBE LLEGAR ABAJO");
                // The payment gateway page is shown to the user rather than hidden behind the
                // progress dialog.
                videoIDSolicitud.findViewById(R.id.web_view).setVisibility(View.VISIBLE);
                videoIDSolicitud.progressDialog.dismiss();
                break;
            case 3:
                // Fills in the NIF, surname and request code from the activity, each escaped by
                // JSONObject.quote into a JavaScript string literal. The request code is taken
                // from the activity's errorText field.
                StringBuilder stringBuilder = new StringBuilder("document.getElementById('NIF_SG').value=");
                stringBuilder.append(JSONObject.quote(videoIDSolicitud.userDni));
                stringBuilder.append(";");
                view.evaluateJavascript(stringBuilder.toString(), null);
                StringBuilder stringBuilder2 = new StringBuilder("document.getElementById('APELLIDO1_SG').value=");
                stringBuilder2.append(JSONObject.quote(videoIDSolicitud.userSurname));
                stringBuilder2.append(";");
                view.evaluateJavascript(stringBuilder2.toString(), null);
                StringBuilder stringBuilder3 = new StringBuilder("document.getElementById('COD_SOLICITUD').value=");
                stringBuilder3.append(JSONObject.quote(videoIDSolicitud.errorText));
                stringBuilder3.append(";");
                view.evaluateJavascript(stringBuilder3.toString(), null);
                // After the conditions box is ticked and the form is sent, validacionesDatos runs
                // and its result is read through valido, which callback code 0 checks for false.
                view.evaluateJavascript("document.querySelector(\"#aceptarCondiciones\").checked=1;", null);
                view.evaluateJavascript("enviarFormulario(boolHmac);", null);
                view.evaluateJavascript("var valido = validacionesDatos(length);", null);
                view.evaluateJavascript("valido", new VideoIdResultCallback(this, 0));
                break;
            // Any other URL (i2 of -1) gets only the clicks made before the URL checks.
            default:
                break;
        }
    }
}
