/*
 * Click listener for an ErrorDescargaPresencial screen. Mode 0 posts DeferredActionRunnable mode 0
 * on the UI thread, which returns to MainActivity2. Any other mode opens Visor_soporte when the
 * soporte_ok preference equals OK, and otherwise replaces the current layout with soporte.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.ErrorDescargaPresencial;
import com.solrero.cert.Visor_soporte;
import com.solrero.midni.R;

public final class ErrorDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final ErrorDescargaPresencial owner;

    public ErrorDownloadClickListener(ErrorDescargaPresencial instance, int modeValue) {
        this.mode = modeValue;
        this.owner = instance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode != 0) {
            int i = ErrorDescargaPresencial.defaultCode;
            // A missing key gives null, which, like any value other than the exact, case-sensitive
            // OK, keeps the user on this activity with the soporte layout.
            String string = this.owner.getSharedPreferences("soporte_operativo", Context.MODE_PRIVATE).getString("soporte_ok", null);
            if (string != null) {
                if (string.equals("OK")) {
                    Intent intent = new Intent(this.owner.getApplicationContext(), Visor_soporte.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("donde", "soporte");
                    this.owner.startActivity(intent);
                    return;
                }
                this.owner.setContentView(R.layout.soporte);
                return;
            }
            this.owner.setContentView(R.layout.soporte);
            return;
        }
        int i2 = ErrorDescargaPresencial.defaultCode;
        this.owner.getClass();
        this.owner.runOnUiThread(new DeferredActionRunnable(this.owner, 0));
    }
}
