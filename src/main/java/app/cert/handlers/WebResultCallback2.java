/*
 * Routes received values into the WebViewActivity held by the given CertWebHost, either sending
 * the user to ErrorComprobacionDirecto or advancing the certificate flow. The certificate path
 * stores its results in static fields of WebViewActivity, in fields of the activity instance and
 * in two SharedPreferences files. On success it goes to a fixed-price next screen when the
 * activity's directo flag is set, and otherwise calls continueFlow.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;

import com.solrero.cert.ErrorComprobacionDirecto;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.WebViewActivity;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Receives values for CertWebHost, and which picks the handling. 0 checks a boolean
 * result, 1 takes a Base64 certificate, and any other value scans page text for error messages.
 * Every value must be a non-null String, or the cast or the equals/contains call throws.
 */
public final class WebResultCallback2 implements ValueCallback {

    public final int which;
    /**
     * Only its activity field is used, so that field must be set before any value arrives.
     */
    public final CertWebHost client;

    public WebResultCallback2(CertWebHost pageLoadWebViewClient, int i) {
        this.which = i;
        this.client = pageLoadWebViewClient;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.which) {
            case 0:
                String str2 = (String) obj;
                CertWebHost pageLoadWebViewClient = this.client;
                // Only the exact text "false" starts the error screen. Any other value, including
                // "true", an empty string or a quoted "\"false\"", does nothing.
                if (str2.equals("false")) {
                    Intent intent = new Intent(pageLoadWebViewClient.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient.activity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                String str3 = (String) obj;
                CertWebHost pageLoadWebViewClient2 = this.client;
                // publicKeyString is static, so it is shared by every WebViewActivity instance and
                // outlives this one.
                WebViewActivity.publicKeyString = str3;
                WebViewActivity webViewActivity = pageLoadWebViewClient2.activity;
                // The key string is saved before it is decoded, so even a value that later fails
                // Base64 or certificate parsing stays stored in clave_publica_directo.
                SharedPreferences.Editor edit = webViewActivity.getApplicationContext().getSharedPreferences("clave_publica_directo", Context.MODE_PRIVATE).edit();
                edit.putString("publickey_directo", WebViewActivity.publicKeyString);
                edit.apply();
                // Malformed Base64 throws IllegalArgumentException, which is handled together with
                // the CertificateException below.
                try {
                    WebViewActivity.keyBytes = Base64.decode(WebViewActivity.publicKeyString, Base64.NO_WRAP);
                    pageLoadWebViewClient2.activity.certStream = new ByteArrayInputStream(WebViewActivity.keyBytes);
                    // generateCertificate reads the stream just created and throws
                    // CertificateException when the bytes are not a valid X.509 certificate.
                    // certStream and crt are both set on the activity before verifyKeyPair runs.
                    pageLoadWebViewClient2.activity.crt = CertificateFactory.getInstance("X.509").generateCertificate(pageLoadWebViewClient2.activity.certStream);
                    pageLoadWebViewClient2.activity.verifyKeyPair();
                    // With directo set, the claves string is saved to the keypair preferences
                    // before moving on. Without it, continueFlow takes the next step and nothing
                    // more is saved here.
                    if (pageLoadWebViewClient2.activity.directo) {
                        SharedPreferences.Editor edit2 = pageLoadWebViewClient2.activity.getApplicationContext().getSharedPreferences("keypair", Context.MODE_PRIVATE).edit();
                        edit2.putString("claves", pageLoadWebViewClient2.activity.claves);
                        edit2.apply();
                        Intent intent2 = new Intent(pageLoadWebViewClient2.activity.getApplicationContext(), PagoStripe_cert.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // 899 is the displayed amount 8,99€ counted in hundredths, so this extra
                        // and the "precio" text must change together.
                        intent2.putExtra("precio_long", 899L);
                        intent2.putExtra("articulo", "DIRECTO");
                        intent2.putExtra("precio", "8,99€");
                        pageLoadWebViewClient2.activity.startActivity(intent2);
                        return;
                    }
                    pageLoadWebViewClient2.activity.continueFlow();
                    return;
                } catch (CertificateException | IllegalArgumentException e) {
                    e.printStackTrace();
                    Intent intent7 = new Intent(pageLoadWebViewClient2.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient2.activity.startActivity(intent7);
                    return;
                }
            default:
                String str4 = (String) obj;
                CertWebHost pageLoadWebViewClient3 = this.client;
                // The whole received text is logged at verbose level under the tag pagina.
                Log.v("pagina", str4);
                // The four checks are independent, case-sensitive substring matches, and only the
                // last one returns, so text holding several of these messages starts
                // ErrorComprobacionDirecto once per match. For example, a page with both "No se ha
                // encontrado el número" and "de solicitud incorrecto" starts it twice.
                if (str4.contains("El código de solicitud y el NIF no están asociados")) {
                    Intent intent3 = new Intent(pageLoadWebViewClient3.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient3.activity.startActivity(intent3);
                }
                if (str4.contains("No se ha encontrado el número")) {
                    Intent intent4 = new Intent(pageLoadWebViewClient3.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient3.activity.startActivity(intent4);
                }
                if (str4.contains("El certificado no está en estado activo")) {
                    Intent intent5 = new Intent(pageLoadWebViewClient3.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient3.activity.startActivity(intent5);
                }
                if (str4.contains("de solicitud incorrecto")) {
                    Intent intent6 = new Intent(pageLoadWebViewClient3.activity.getApplicationContext(), ErrorComprobacionDirecto.class);
                    intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pageLoadWebViewClient3.activity.startActivity(intent6);
                    return;
                }
                return;
        }
    }
}
