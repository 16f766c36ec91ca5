/*
 * Advances the video-ID request in a WebView according to which page just finished loading. On the
 * request page it fills the form from the activity fields, accepts the terms, submits the form and
 * reads the error elements back through VideoIdErrorCallback. On the onboarding page it reads the
 * capture iframe source through HtmlCaptureCallback. On the controller page it switches the
 * activity from the request frame to the SMS frame. Any other URL does nothing.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.ClickHandler;

import com.solrero.cert.VideoIDVerificacion;
import com.solrero.midni.R;

import org.json.JSONObject;

/**
 * Drives the video-ID request flow of {@link VideoIDVerificacion} by page load:
 * request form, SMS code page and capture page.
 */
public final class VideoIdWebClient2 extends WebViewClient {

    public final VideoIDVerificacion activity;

    /**
     * @param activity the {@link VideoIDVerificacion} host activity
     */
    public VideoIdWebClient2(final VideoIDVerificacion activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        final int KIND_DNI_SURNAME = 0;
        final int KIND_TERMS = 1;
        final int KIND_SMS = 2;
        // -1 matches no case, so pages other than the three compared below fall to the empty
        // default branch.
        int kind = -1;
        // URLs are compared with equals against full endpoint addresses, so a different query
        // string or another path is ignored.
        if (url.equals(CertEndpoints.download("/InterconexionOnboarding/OnBoarding?op=101"))) {
                kind = KIND_TERMS;
        } else if (url.equals(CertEndpoints.download("/InterconexionOnboarding/onBoardingSVPF"))) {
                kind = KIND_SMS;
        } else if (url.equals(CertEndpoints.download("/InterconexionOnboarding/ControllerOnBoardingPF"))) {
                kind = KIND_DNI_SURNAME;
        }
        switch (kind) {
            case KIND_TERMS: { // fill in and submit the request form, then check it for errors
                // values are quoted so they stay plain string literals in the script
                webview.evaluateJavascript("document.querySelector(\"#codSolicitud\").value=" + JSONObject.quote(activity.userDni) + ";", null);
                webview.evaluateJavascript("document.querySelector(\"#nif\").value=" + JSONObject.quote(activity.userSurname) + ";", null);
                webview.evaluateJavascript("document.querySelector(\"#apellido1\").value=" + JSONObject.quote(activity.requestCode) + ";", null);
                webview.evaluateJavascript("document.querySelector(\"#telefono\").value=" + JSONObject.quote(activity.userName) + ";", null);
                webview.evaluateJavascript("document.querySelector(\"#telefono_confirmacion\").value=" + JSONObject.quote(activity.userName) + ";", null);
                // The terms are accepted and the page's condicionesLeidas variable is set before
                // the submit button is clicked.
                webview.evaluateJavascript("document.querySelector(\"#btnAceptarTerminosYCondiciones\").click()", null);
                webview.evaluateJavascript("condicionesLeidas=true;", null);
                webview.evaluateJavascript("document.querySelector(\"#pEnviarForm > input\").click();", null);
                // The three error reads each report to VideoIdErrorCallback. Kinds 0 and 1 show a
                // toast when the request-code or NIF message appears; kind 2 shows any non-null
                // error in a dialog.
                webview.evaluateJavascript("document.querySelector(\"#codSolicitud-error\").outerHTML", new VideoIdErrorCallback(this, 0));
                webview.evaluateJavascript("document.querySelector(\"#nif-error\").outerText;", new VideoIdErrorCallback(this, 1));
                webview.evaluateJavascript("document.querySelector(\"#pError\").outerText;", new VideoIdErrorCallback(this, 2));
                break;
            }

            case KIND_SMS: { // read the source of the capture iframe
                webview.evaluateJavascript("document.querySelector(\"#xpressid-iframe\").src", new HtmlCaptureCallback(this, webview, 3));
                break;
            }

            case KIND_DNI_SURNAME: { // check for errors and show the SMS code step
                webview.evaluateJavascript("document.querySelector(\"#pError\").outerText;", new VideoIdErrorCallback(this, 3));
                // The SMS frame is shown at once. The kind 3 error callback reports asynchronously
                // and, if the page has an error, shows the request frame again and sets the
                // activity's loaded flag.
                activity.findViewById(R.id.frame_solicitar).setVisibility(View.GONE);
                activity.findViewById(R.id.frame_sms).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                // The continue button receives a ClickHandler of kind 4 that holds this client and
                // the WebView.
                activity.findViewById(R.id.boton_continuar).setOnClickListener(new ClickHandler(4, this, webview));
                break;
            }

            default:
                break;
        }
    }
}
