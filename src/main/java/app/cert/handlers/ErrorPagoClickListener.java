/*
 * Handles the two buttons of the paid-download error screen, chosen by callbackId. Code 0 posts a
 * runnable to the UI thread. Any other code opens the support viewer or shows the soporte layout,
 * depending on a flag stored in preferences.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.ErrorDescargaPago;
import com.solrero.cert.Visor_soporte;
import com.solrero.midni.R;

public final class ErrorPagoClickListener implements View.OnClickListener {

    public final int callbackId;
    public final ErrorDescargaPago activity;

    public ErrorPagoClickListener(ErrorDescargaPago activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.callbackId;
        ErrorDescargaPago errorDescargaPago = this.activity;
        switch (i) {
            case 0:
                // Click callbacks already run on the UI thread, so runOnUiThread runs the runnable
                // at once rather than queuing it.
                errorDescargaPago.runOnUiThread(new androidx.activity.b_2(errorDescargaPago, 29));
                break;
            default:
                // Null, or any value other than exactly OK, leads to setContentView with the
                // soporte layout instead of starting a new activity.
                String l = errorDescargaPago.getSharedPreferences("soporte_operativo", Context.MODE_PRIVATE).getString("soporte_ok", null);
                if (l != null) {
                    if (l.equals("OK")) {
                        Intent intent = new Intent(errorDescargaPago.getApplicationContext(), Visor_soporte.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("donde", "soporte");
                        errorDescargaPago.startActivity(intent);
                        break;
                    } else {
                        errorDescargaPago.setContentView(R.layout.soporte);
                        break;
                    }
                } else {
                    errorDescargaPago.setContentView(R.layout.soporte);
                    break;
                }
        }
    }
}
