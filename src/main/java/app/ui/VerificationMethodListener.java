package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.CodigoCan;
import com.solrero.cert.Splash_cert;
import com.solrero.midni.RenovarDNI;

/**
 * Buttons of the document list's dialogs that leave for another flow: mode 0 renews the DNI
 * (RenovarDNI), mode 1 gets the certificate with the DNIe directly (CodigoCan, with the CAN saved
 * for this document), mode 2 by the other methods (Splash_cert).
 */
public final class VerificationMethodListener implements View.OnClickListener {
    public final int mode;
    public final ListSolicitudes listSolicitudes;
    public final String dni;

    public VerificationMethodListener(int mode, ListSolicitudes listSolicitudes, String dni) {
        this.mode = mode;
        this.listSolicitudes = listSolicitudes;
        this.dni = dni;
    }

    @Override
    public final void onClick(View view) {
        ListSolicitudes ls = this.listSolicitudes;
        Intent intent;
        if (this.mode == 0) {
            ls.unverifiedDniDialog.dismiss();
            intent = new Intent(ls, RenovarDNI.class);
            intent.putExtra("dni", this.dni);
        } else if (this.mode == 1) {
            ls.warningDialog.dismiss();
            intent = new Intent(ls, CodigoCan.class);
            intent.putExtra("com.solrero.certificado_digital.CAN", ls.getSharedPreferences(this.dni, Context.MODE_PRIVATE).getString("CAN", ""));
            intent.putExtra("donde", "paso1");
        } else {
            ls.warningDialog.dismiss();
            intent = new Intent(ls, Splash_cert.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ls.startActivity(intent);
    }
}
