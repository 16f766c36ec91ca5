/*
 * Handles the two buttons of the direct-download error screen, chosen by callbackId. Code 0
 * reopens WebViewActivity at the step named paso3. Any other code reads a stored support flag and
 * either opens the support viewer or swaps the current screen for the soporte layout.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.ErrorDescargaDirecto;
import com.solrero.cert.Visor_soporte;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.R;

public final class ErrorDirectoClickListener implements View.OnClickListener {

    public final int callbackId;
    public final ErrorDescargaDirecto activity;

    public ErrorDirectoClickListener(ErrorDescargaDirecto activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.callbackId;
        ErrorDescargaDirecto errorDescargaDirecto = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(errorDescargaDirecto.getApplicationContext(), WebViewActivity.class);
                // CLEAR_TOP reuses a WebViewActivity already in the task and closes the activities
                // above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                errorDescargaDirecto.startActivity(intent);
                break;
            default:
                // Only the exact value OK opens the viewer. A missing key (null) or any other text
                // falls back to the local soporte layout; for example, ok in lower case does.
                String l = errorDescargaDirecto.getSharedPreferences("soporte_operativo", Context.MODE_PRIVATE).getString("soporte_ok", null);
                if (l != null) {
                    if (l.equals("OK")) {
                        Intent intent2 = new Intent(errorDescargaDirecto.getApplicationContext(), Visor_soporte.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("donde", "soporte");
                        errorDescargaDirecto.startActivity(intent2);
                        break;
                    } else {
                        errorDescargaDirecto.setContentView(R.layout.soporte);
                        break;
                    }
                } else {
                    errorDescargaDirecto.setContentView(R.layout.soporte);
                    break;
                }
        }
    }
}
