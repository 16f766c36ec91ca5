package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.content.Intent;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.capture.StringUtils2;

import com.solrero.cert.CustomVideoID;
import com.solrero.cert.VideoIDVerificacion;

/**
 * Script result callbacks:
 * <ul>
 *   <li>kind 0 — the target is a {@link WebView}: accepts the conditions and sends the keys;</li>
 *   <li>any other kind — the target is a {@link ConfigWebViewClient}: builds the video-ID
 *       capture URL from the result and opens {@link CustomVideoID}.</li>
 * </ul>
 */
public final class WebResultCallback implements ValueCallback<String> {

    public final int kind;
    public final Object target;

    /**
     * @param target the WebView (kind 0) or the ConfigWebViewClient (other kinds)
     * @param kind   0 = accept-terms finisher, otherwise video-ID flow starter
     */
    public WebResultCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceiveValue(String s) {
        switch (kind) {

            case 0: { // accept terms and submit keys
                final WebView _webview = (WebView) target;
                _webview.evaluateJavascript("document.getElementById('aceptarCondiciones').checked=1;", null);
                _webview.evaluateJavascript("enviaClaves();", null);
                break;
            }

            default: { // launch the video-ID capture flow
                final ConfigWebViewClient client = (ConfigWebViewClient) target;
                String url = s.replaceAll("\"", "");
                final VideoIdWebClient2 owner = (VideoIdWebClient2) client.owner;
                owner.activity.userPhone = StringUtils2.concat(CertEndpoints.download("/InterconexionOnboarding/ControllerOnBoardingMobile?op=101&qk="), url);
                final VideoIDVerificacion verificacion = owner.activity;
                final Intent intent = new Intent(verificacion.getApplicationContext(), CustomVideoID.class);
                Log.v("urlcap", verificacion.userPhone);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("urlVideoID", verificacion.userPhone);
                verificacion.startActivity(intent);
                break;
            }
        }
    }
}
