/*
 * Handles taps on the read-error screen. Index 0 opens CodigoCan, and 1 opens ComprobarChipDNIe.
 * Any other index shows support, either as the Visor_soporte activity or by replacing the current
 * layout, depending on a value in private shared preferences.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.CodigoCan;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.ErrorLectura;
import com.solrero.cert.Visor_soporte;
import com.solrero.midni.R;

public final class ErrorScreenListener implements View.OnClickListener {
    public final ErrorLectura errorActivity;
    public final int index;

    public ErrorScreenListener(ErrorLectura errorActivity, int index) {
        this.index = index;
        this.errorActivity = errorActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        ErrorLectura errorLectura = errorActivity;
        switch (i) {
            case 0: {
                // Cases 0 and 1 add no flags or extras, and ErrorLectura is not finished, so it
                // stays on the back stack.
                errorLectura.startActivity(new Intent(errorLectura, CodigoCan.class));
                return;
            }
            case 1: {
                errorLectura.startActivity(new Intent(errorLectura, ComprobarChipDNIe.class));
                return;
            }
            default: {
                // Only the exact string "OK" opens Visor_soporte. A missing key (null) or any
                // other value shows the soporte layout in place.
                String string = errorLectura.getSharedPreferences("soporte_operativo", Context.MODE_PRIVATE).getString("soporte_ok", null);
                if (string != null) {
                    // The comparison is case-sensitive, so a stored "ok" also falls back to the
                    // layout.
                    if (string.equals("OK")) {
                        Intent intent = new Intent(errorLectura.getApplicationContext(), Visor_soporte.class);
                        // Activities stacked above an existing Visor_soporte are finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("donde", "soporte");
                        errorLectura.startActivity(intent);
                    } else {
                        // setContentView swaps the soporte layout into this same activity and
                        // discards its current view tree. No new screen is pushed on the back
                        // stack.
                        errorLectura.setContentView(R.layout.soporte);
                    }
                } else {
                    errorLectura.setContentView(R.layout.soporte);
                }
            }
        }
    }
}
