/*
 * Handles a string result delivered to a ValueCallback in the certificate web flow, with action
 * choosing one of three readings of it. Action 0 treats the exact string false as failure and
 * switches MainActivity2 to the error layout. Action 1 stores the string as a Base64 public key,
 * parses it as an X.509 certificate and asks MainActivity2 to verify its stored key. It then opens
 * PagoStripe_cert with a fixed price or calls resolveKey. Any other action scans page HTML for
 * known error messages. Each branch reaches MainActivity2 through the CertWebViewClient's activity
 * field.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;

import com.solrero.cert.MainActivity2;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.midni.R;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public final class PageResultCallback implements ValueCallback {

    /**
     * 0 and 1 select the first two readings; every other value runs the HTML message check.
     */
    public final int action;
    public final CertWebViewClient activityRef;

    public PageResultCallback(CertWebViewClient activityRef, int action) {
        this.action = action;
        this.activityRef = activityRef;
    }

    @Override
    public final void onReceiveValue(Object text) {
        // The cast assumes a String; a null value makes equals in action 0 and contains in the
        // default branch throw NullPointerException.
        String string = (String) text;
        switch (action) {
            case 0: {
                activityRef.getClass();

                String result = string;
                // Only the exact string false counts as failure; any other value leaves the screen
                // and the progress dialog as they are.
                if (result.equals("false")) {
                    MainActivity2 mainActivity2 = activityRef.activity;
                    mainActivity2.progressDialog.dismiss();
                    mainActivity2.setContentView(R.layout.error_descarga_presencial);
                }
                break;
            }
            case 1: {
                activityRef.getClass();

                String result = string;

                // The raw key goes into the static field and then into preferences before
                // decoding, so a later decode or parse failure leaves both already updated.
                MainActivity2.lastKey = result;

                MainActivity2 mainAct = activityRef.activity;
                mainAct.getApplicationContext().getSharedPreferences("clave_publica_estandar", Context.MODE_PRIVATE).edit().putString("publickey_estandar", MainActivity2.lastKey).apply();

                // Input that is not valid Base64 makes decode throw IllegalArgumentException, which
                // is handled together with the CertificateException below.
                try {
                    MainActivity2.pendingBytes = Base64.decode(MainActivity2.lastKey, Base64.NO_WRAP);

                    // The stream holds the decoded certificate bytes, not the Base64 text, and is
                    // kept on the activity that generateCertificate reads from.
                    mainAct.certStream = new ByteArrayInputStream(MainActivity2.pendingBytes);

                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    mainAct.certificate = certFactory.generateCertificate(mainAct.certStream);

                    // signatureValid is read right after this call, so the branch below depends on
                    // whatever verifyStoredKey leaves in it.
                    mainAct.verifyStoredKey();

                    if (mainAct.signatureValid) {
                        // Only a valid signature persists storedKeyBase64 and moves on to payment.
                        // The extra precio_long of 599 matches the display text 5,99€ expressed in
                        // hundredths.
                        mainAct.getApplicationContext().getSharedPreferences("keypair_estandar", Context.MODE_PRIVATE).edit().putString("claves_estandar", MainActivity2.storedKeyBase64).apply();

                        Intent intent = new Intent(mainAct.getApplicationContext(), PagoStripe_cert.class);

                        // If a PagoStripe_cert instance is already in the task, the activities
                        // above it are finished instead of stacking another copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("precio_long", 599L);
                        intent.putExtra("articulo", "ESTANDAR");
                        intent.putExtra("precio", "5,99€");

                        mainAct.startActivity(intent);
                    } else {
                        // Without a valid signature no payment screen starts, and resolveKey
                        // decides the next step.
                        mainAct.resolveKey();
                    }

                } catch (CertificateException | IllegalArgumentException e) {
                    // A decode or certificate parse failure is logged, the progress dialog is dismissed
                    // and the error layout is shown.
                    e.printStackTrace();
                    mainAct.progressDialog.dismiss();
                    mainAct.setContentView(R.layout.error_descarga_presencial);
                }
                break;
            }
            default: {
                activityRef.getClass();

                String html = string;
                // The whole page text is logged at verbose level under the tag pagina before any
                // matching.
                Log.v("pagina", html);

                // The four checks are independent substring tests, so a page with several of these
                // messages sets the error layout and dismisses the dialog once per match. A page
                // with none leaves the screen unchanged.
                if (html.contains("El código de solicitud y el NIF no están asociados")) {
                    MainActivity2 mainActivity = activityRef.activity;
                    mainActivity.setContentView(R.layout.error_descarga_presencial);
                    mainActivity.progressDialog.dismiss();
                }
                if (html.contains("No se ha encontrado el número")) {
                    MainActivity2 mainActivity = activityRef.activity;
                    mainActivity.setContentView(R.layout.error_descarga_presencial);
                    mainActivity.progressDialog.dismiss();
                }
                if (html.contains("El certificado no está en estado activo")) {
                    MainActivity2 mainActivity = activityRef.activity;
                    mainActivity.setContentView(R.layout.error_descarga_presencial);
                    mainActivity.progressDialog.dismiss();
                }
                if (html.contains("de solicitud incorrecto")) {
                    MainActivity2 mainActivity = activityRef.activity;
                    mainActivity.setContentView(R.layout.error_descarga_presencial);
                    mainActivity.progressDialog.dismiss();
                }
                break;
            }
        }
    }
}
