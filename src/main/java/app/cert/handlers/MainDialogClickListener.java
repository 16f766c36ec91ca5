/*
 * Handles a dialog button press for MainActivity2, with the choice fixed by the constructor's
 * which and the button index ignored. 0 opens DescargarCertificadoDirecto, 1 opens
 * DescargarCertificadoEstandar, and any other value shows the activity's dialog field. Every
 * branch dismisses the pressed dialog first.
 */
package app.cert.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.MainActivity2;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MainActivity2 activity;

    public MainDialogClickListener(MainActivity2 mainActivity2, int i) {
        this.which = i;
        this.activity = mainActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                MainActivity2 mainActivity2 = this.activity;
                dialogInterface.dismiss();
                mainActivity2.startActivity(new Intent(mainActivity2.getApplicationContext(), DescargarCertificadoDirecto.class));
                return;
            case 1:
                MainActivity2 mainActivity22 = this.activity;
                dialogInterface.dismiss();
                mainActivity22.startActivity(new Intent(mainActivity22.getApplicationContext(), DescargarCertificadoEstandar.class));
                return;
            default:
                MainActivity2 mainActivity23 = this.activity;
                dialogInterface.dismiss();
                // The activity's dialog field must be set before this runs, or show throws a
                // NullPointerException; if it holds the dialog just dismissed, this shows it
                // again.
                mainActivity23.dialog.show();
                return;
        }
    }
}
