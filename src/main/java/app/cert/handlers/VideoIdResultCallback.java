/*
 * Receives the results of JavaScript run by VideoIdWebClient and moves the video-identification
 * flow on; callbackId decides what is done with the value. Code 0 checks a form-validation result.
 * Codes 1 and 3 take the user's certificate as Base64 text, parse it, and go on either to payment
 * or to the next step. Code 2 and any other code scan the page HTML for known server error
 * messages. Every failure shows the error_descarga_presencial layout on the shared
 * VideoIDSolicitud activity, whose progressDialog and static keyAlias, keyBytes and storedKey
 * these paths read or write.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.appcompat.widget.Toolbar;

import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Objects;

public final class VideoIdResultCallback implements ValueCallback {

    /**
     * Chooses the branch: 0 is validation, 1 and 3 are certificate handling, and 2 or anything
     * else is the HTML scan. VideoIdWebClient issues 1 together with 2 on one page, and 3 together
     * with 4 (the default) on another.
     */
    public final int callbackId;
    public final VideoIdWebClient webClient;

    public VideoIdResultCallback(VideoIdWebClient webClient, int callbackId) {
        this.callbackId = callbackId;
        this.webClient = webClient;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        int i = this.callbackId;
        VideoIdWebClient videoIdWebClient = this.webClient;
        switch (i) {
            case 0:
                // evaluateJavascript hands back the JSON form of the result, so a boolean false
                // arrives as the text false. Any other value, such as true or null, leaves the
                // screen unchanged.
                String value1 = (String) value;
                if (value1.equals("false")) {
                    VideoIDSolicitud videoIDSolicitud = videoIdWebClient.activity;
                    videoIDSolicitud.progressDialog.dismiss();
                    // setContentView must come first, because toolbar1 is looked up in the new
                    // layout and has to be set before the action bar can be read.
                    videoIDSolicitud.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud.setSupportActionBar((Toolbar) videoIDSolicitud.findViewById(R.id.toolbar1));
                    // Throws NullPointerException if the activity still has no support action bar
                    // after the toolbar is set.
                    Objects.requireNonNull(videoIDSolicitud.getSupportActionBar());
                    videoIDSolicitud.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud.getSupportActionBar().showHome();
                }
                return;
            case 1:
                // The raw value is stored in the static keyAlias and in the clave_publica_videoID
                // preferences before decoding. So even text that later fails to decode or parse is
                // kept.
                VideoIDSolicitud.keyAlias = (String) value;
                VideoIDSolicitud videoIDSolicitud2 = videoIdWebClient.activity;
                videoIDSolicitud2.getApplicationContext().getSharedPreferences("clave_publica_videoID", Context.MODE_PRIVATE).edit().putString("publickey_videoID", VideoIDSolicitud.keyAlias).apply();
                // The decoded bytes are kept in the static keyBytes and also wrapped as the stream
                // the certificate is parsed from.
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input; the catch
                    // below turns that into the error screen.
                    byte[] decode = Base64.decode(VideoIDSolicitud.keyAlias, Base64.NO_WRAP);
                    VideoIDSolicitud.keyBytes = decode;
                    videoIDSolicitud2.certStream = new ByteArrayInputStream(decode);
                    // generateCertificate reads one X.509 certificate from the stream and throws
                    // CertificateException if the bytes do not hold one. keyValid is read only
                    // after verifyStoredKey has run.
                    videoIDSolicitud2.certificate = CertificateFactory.getInstance("X.509").generateCertificate(videoIDSolicitud2.certStream);
                    videoIDSolicitud2.verifyStoredKey();
                    if (videoIDSolicitud2.keyValid) {
                        // Only with a valid key is storedKey saved under claves_videoID in the
                        // keypair_videoID preferences, after which the payment activity opens.
                        videoIDSolicitud2.getApplicationContext().getSharedPreferences("keypair_videoID", Context.MODE_PRIVATE).edit().putString("claves_videoID", VideoIDSolicitud.storedKey).apply();
                        Intent intent = new Intent(videoIDSolicitud2.getApplicationContext(), PagoStripe_cert.class);
                        // An existing payment activity in the task is brought forward and the
                        // activities above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The long extra 737 and the text 7,37€ give the same amount; the text is
                        // the number with a decimal comma before the last two digits.
                        intent.putExtra("precio_long", (long) 737);
                        intent.putExtra("articulo", "VIDEO ID");
                        intent.putExtra("precio", "7,37€");
                        videoIDSolicitud2.startActivity(intent);
                    } else {
                        // With an invalid key the flow goes to openNextStep instead of payment,
                        // and the progress dialog is left as it is.
                        videoIDSolicitud2.openNextStep();
                    }
                    return;
                } catch (CertificateException | IllegalArgumentException e) {
                    e.printStackTrace();
                    videoIDSolicitud2.progressDialog.dismiss();
                    videoIDSolicitud2.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud2.setSupportActionBar((Toolbar) videoIDSolicitud2.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud2.getSupportActionBar());
                    videoIDSolicitud2.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud2.getSupportActionBar().showHome();
                    return;
                }
            case 2:
                // The page HTML is logged, then tested against four server messages in turn. Each
                // test is independent, so a page holding two of the messages rebuilds the error
                // screen twice, and a page holding none changes nothing here.
                String l = (String) value;
                Log.v("pagina", l);
                if (l.contains("El código de solicitud y el NIF no están asociados")) {
                    VideoIDSolicitud videoIDSolicitud3 = videoIdWebClient.activity;
                    videoIDSolicitud3.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud3.setSupportActionBar((Toolbar) videoIDSolicitud3.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud3.getSupportActionBar());
                    videoIDSolicitud3.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud3.getSupportActionBar().showHome();
                    // Unlike the validation branch, here the progress dialog is dismissed after
                    // the error screen is set up, not before.
                    videoIDSolicitud3.progressDialog.dismiss();
                }
                if (l.contains("No se ha encontrado el número")) {
                    VideoIDSolicitud videoIDSolicitud4 = videoIdWebClient.activity;
                    videoIDSolicitud4.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud4.setSupportActionBar((Toolbar) videoIDSolicitud4.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud4.getSupportActionBar());
                    videoIDSolicitud4.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud4.getSupportActionBar().showHome();
                    videoIDSolicitud4.progressDialog.dismiss();
                }
                if (l.contains("El certificado no está en estado activo")) {
                    VideoIDSolicitud videoIDSolicitud5 = videoIdWebClient.activity;
                    videoIDSolicitud5.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud5.setSupportActionBar((Toolbar) videoIDSolicitud5.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud5.getSupportActionBar());
                    videoIDSolicitud5.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud5.getSupportActionBar().showHome();
                    videoIDSolicitud5.progressDialog.dismiss();
                }
                if (l.contains("de solicitud incorrecto")) {
                    VideoIDSolicitud videoIDSolicitud6 = videoIdWebClient.activity;
                    videoIDSolicitud6.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud6.setSupportActionBar((Toolbar) videoIDSolicitud6.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud6.getSupportActionBar());
                    videoIDSolicitud6.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud6.getSupportActionBar().showHome();
                    videoIDSolicitud6.progressDialog.dismiss();
                }
                return;
            // Same handling as code 1, issued for the payment page instead of the validation page.
            case 3:
                VideoIDSolicitud.keyAlias = (String) value;
                VideoIDSolicitud videoIDSolicitud7 = videoIdWebClient.activity;
                videoIDSolicitud7.getApplicationContext().getSharedPreferences("clave_publica_videoID", Context.MODE_PRIVATE).edit().putString("publickey_videoID", VideoIDSolicitud.keyAlias).apply();
                try {
                    byte[] decode2 = Base64.decode(VideoIDSolicitud.keyAlias, Base64.NO_WRAP);
                    VideoIDSolicitud.keyBytes = decode2;
                    videoIDSolicitud7.certStream = new ByteArrayInputStream(decode2);
                    videoIDSolicitud7.certificate = CertificateFactory.getInstance("X.509").generateCertificate(videoIDSolicitud7.certStream);
                    videoIDSolicitud7.verifyStoredKey();
                    if (videoIDSolicitud7.keyValid) {
                        videoIDSolicitud7.getApplicationContext().getSharedPreferences("keypair_videoID", Context.MODE_PRIVATE).edit().putString("claves_videoID", VideoIDSolicitud.storedKey).apply();
                        Intent intent2 = new Intent(videoIDSolicitud7.getApplicationContext(), PagoStripe_cert.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("precio_long", (long) 737);
                        intent2.putExtra("articulo", "VIDEO ID");
                        intent2.putExtra("precio", "7,37€");
                        videoIDSolicitud7.startActivity(intent2);
                    } else {
                        videoIDSolicitud7.openNextStep();
                    }
                    return;
                } catch (CertificateException | IllegalArgumentException e2) {
                    e2.printStackTrace();
                    videoIDSolicitud7.progressDialog.dismiss();
                    videoIDSolicitud7.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud7.setSupportActionBar((Toolbar) videoIDSolicitud7.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud7.getSupportActionBar());
                    videoIDSolicitud7.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud7.getSupportActionBar().showHome();
                    return;
                }
            default:
                // Same scan as code 2. The extra return after the last match ends the method just
                // as the final return would.
                String value4 = (String) value;
                Log.v("pagina", value4);
                if (value4.contains("El código de solicitud y el NIF no están asociados")) {
                    VideoIDSolicitud videoIDSolicitud8 = videoIdWebClient.activity;
                    videoIDSolicitud8.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud8.setSupportActionBar((Toolbar) videoIDSolicitud8.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud8.getSupportActionBar());
                    videoIDSolicitud8.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud8.getSupportActionBar().showHome();
                    videoIDSolicitud8.progressDialog.dismiss();
                }
                if (value4.contains("No se ha encontrado el número")) {
                    VideoIDSolicitud videoIDSolicitud9 = videoIdWebClient.activity;
                    videoIDSolicitud9.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud9.setSupportActionBar((Toolbar) videoIDSolicitud9.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud9.getSupportActionBar());
                    videoIDSolicitud9.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud9.getSupportActionBar().showHome();
                    videoIDSolicitud9.progressDialog.dismiss();
                }
                if (value4.contains("El certificado no está en estado activo")) {
                    VideoIDSolicitud videoIDSolicitud10 = videoIdWebClient.activity;
                    videoIDSolicitud10.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud10.setSupportActionBar((Toolbar) videoIDSolicitud10.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud10.getSupportActionBar());
                    videoIDSolicitud10.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud10.getSupportActionBar().showHome();
                    videoIDSolicitud10.progressDialog.dismiss();
                }
                if (value4.contains("de solicitud incorrecto")) {
                    VideoIDSolicitud videoIDSolicitud11 = videoIdWebClient.activity;
                    videoIDSolicitud11.setContentView(R.layout.error_descarga_presencial);
                    videoIDSolicitud11.setSupportActionBar((Toolbar) videoIDSolicitud11.findViewById(R.id.toolbar1));
                    Objects.requireNonNull(videoIDSolicitud11.getSupportActionBar());
                    videoIDSolicitud11.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    videoIDSolicitud11.getSupportActionBar().showHome();
                    videoIDSolicitud11.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
