/*
 * Checks whether the DNIe signing key still works and then builds the result screen, in two steps
 * carried by instances of the same class. Step 0 loads the "CertFirmaDigital" key from the
 * activity's key store, signs a one-byte value and records the outcome in the activity's busy and
 * stopped flags. It then posts step 1 through the activity's mainHandler. Step 1 reads those
 * flags, the card holder fields and the certificate expiry date back from the activity and fills
 * the layout, so the flags are set before the step that reads them is posted.
 */
package app.cert.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.common.BitmapUpdate;

import com.solrero.cert.ComprobarBloqueoDNIe;
import com.solrero.cert.ErrorLecturaComprobacion;
import com.solrero.midni.R;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;

import java.security.PrivateKey;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Runnables for {@link ComprobarBloqueoDNIe}:
 * <ul>
 *   <li>kind 0 — signs a test value with the "CertFirmaDigital" key to find out whether
 *       the DNIe is blocked, then posts the result screen;</li>
 *   <li>any other kind — shows the result screen: toolbar, photo, name, DNI,
 *       block state and certificate validity.</li>
 * </ul>
 */
public final class BlockCheckTask implements Runnable {

    /**
     * Selects the step: 0 runs the key test, and any other value builds the screen. Step 0 always
     * posts a task with value 1.
     */
    public final int action;
    public final ComprobarBloqueoDNIe activity;

    /**
     * @param activity the activity hosting the operation
     * @param action   0 to test the signing key, any other value to show the result
     */
    public BlockCheckTask(final ComprobarBloqueoDNIe activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {

            case 0: { // test the signing key
                try {
                    // The key is stored on the activity as well as used here; the null argument
                    // asks the key store for the key without a password.
                    activity.privateKey = (PrivateKey) activity.keyStore
                            .getKey("CertFirmaDigital", null);
                    final Signature sig = Signature.getInstance("SHA1withRSA");
                    sig.initSign(activity.privateKey);
                    // The signed content does not matter; only whether signing returns a value or
                    // throws is used.
                    sig.update("A".getBytes());
                    final byte[] signature = sig.sign();
                    Log.v("resultado", Arrays.toString(signature));
                    // A null signature counts as a read error, not as a blocked card, so step 1
                    // shows the error text.
                    if (signature == null) {
                        activity.stopped = true;
                    }
                } catch (final Exception e) {
                    final String response = String.valueOf(e);
                    e.printStackTrace();
                    // Any exception whose text contains ".b" is taken as a blocked card. Every
                    // other exception marks a read error and opens the error screen, and the
                    // result screen is still posted below.
                    if (response.contains(".b")) {
                        activity.busy = true; // DNIe blocked
                    } else {
                        activity.stopped = true;
                        final Intent intent = new Intent(activity, ErrorLecturaComprobacion.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                }
                // Posted on both the success and the failure path, so each check builds the result
                // screen once.
                activity.mainHandler.post(new BlockCheckTask(activity, 1));
                break;
            }

            default: { // show the result
                // Closes the progress dialog of the check before the content view is replaced.
                activity.progressDialog.dismiss();
                activity.setContentView(R.layout.comprobar_bloqueo_dni);
                activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().showHome();
                activity.canvasView = activity.findViewById(R.id.foto_dni);
                activity.canvasView.setType(CanvasView.TYPE.BITMAP);
                // The photo bytes are decoded as JPEG 2000, and the bitmap is handed to
                // BitmapUpdate with kind 8, which runs on the UI thread.
                JP2Decoder decoder = new JP2Decoder(activity.dataGroup2.a);
                Bitmap foto = decoder.decode();
                activity.runOnUiThread(new BitmapUpdate(8, activity, foto));
                final EditText blocked = activity.findViewById(R.id.dni_bloqueado);
                final EditText auth = activity.findViewById(R.id.validez_auth);
                final EditText name = activity.findViewById(R.id.nombre);
                final EditText dni = activity.findViewById(R.id.dni);
                dni.setText(activity.dg13Fourth);
                // The full name is the three fields joined by single spaces; a null field shows as
                // the text null.
                final String nombre = activity.dg13First + " " + activity.dg13Second + " " + activity.dg13Third;
                name.setText(nombre);
                // A blocked card takes priority over a read error: if both flags are set, only
                // BLOQUEADA is shown, the certificate-request button is hidden and the help notes
                // are shown.
                if (activity.busy) {
                    blocked.setText("BLOQUEADA");
                    blocked.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.findViewById(R.id.cert_ok).setVisibility(View.GONE);
                    activity.findViewById(R.id.nota_ok).setVisibility(View.GONE);
                    activity.findViewById(R.id.solicitar_certificado).setVisibility(View.GONE);
                    activity.findViewById(R.id.nota1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.nota2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.boton_mas_informacion).setVisibility(View.VISIBLE);
                } else if (activity.stopped) {
                    blocked.setText("ERROR LEYENDO DNI");
                    blocked.setTextColor(activity.getResources().getColor(R.color.colorVerde));
                } else {
                    blocked.setText("OPERATIVA");
                    blocked.setTextColor(activity.getResources().getColor(R.color.colorVerde));
                }
                // Today's date is formatted and parsed back with the same dd-MM-yyyy pattern,
                // which drops the time of day, so both dates compare as midnights.
                final Calendar c = Calendar.getInstance();
                final String strDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
                try {
                    if (activity.certExpiryDate != null) {
                        final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                        Date varStartDate = sdformat.parse(strDate);
                        Date varEndDate = sdformat.parse(activity.certExpiryDate);
                        // lastUpdateTime receives today and startTime the expiry date. If the
                        // expiry text does not parse, neither field changes and the comparison
                        // below uses their earlier values.
                        activity.lastUpdateTime = varStartDate.getTime();
                        activity.startTime = varEndDate.getTime();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The valid text and green colour are the default; the expiry check below
                // overwrites them.
                auth.setText("VÁLIDO HASTA EL " + activity.certExpiryDate);
                auth.setTextColor(activity.getResources().getColor(R.color.colorVerde));
                // Uses <=, so a certificate expiring today counts as expired: both dates parse to
                // the same midnight, and startTime equals lastUpdateTime.
                if (activity.startTime <= activity.lastUpdateTime) {
                    auth.setText("VENCIÓ EL " + activity.certExpiryDate);
                    auth.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.findViewById(R.id.cert_ok).setVisibility(View.GONE);
                    activity.findViewById(R.id.nota_ok).setVisibility(View.GONE);
                    activity.findViewById(R.id.solicitar_certificado).setVisibility(View.GONE);
                    activity.findViewById(R.id.nota1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.nota2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.boton_mas_informacion).setVisibility(View.VISIBLE);
                }
                // Both buttons get listeners whether or not they are visible: kind 0 opens the
                // help screen and kind 1 the CAN code screen.
                final Button mas_informacion = activity.findViewById(R.id.boton_mas_informacion);
                mas_informacion.setOnClickListener(new HelpClickListener(activity, 0));
                final Button ir_solicitar = activity.findViewById(R.id.solicitar_certificado);
                ir_solicitar.setOnClickListener(new HelpClickListener(activity, 1));
                break;
            }
        }
    }
}
