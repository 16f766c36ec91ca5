/*
 * Closes a dialog when one of its buttons is pressed, with one listener class serving many dialogs
 * that are told apart by an integer mode. Every branch of the switch, default included, reads a
 * static value of a screen class and then calls dismiss. The visible result is therefore the same
 * for every mode. UiActionRunnable, for example, creates one with mode 28 for the positive button
 * of its error dialog.
 */
package app.cert.handlers;

import android.content.DialogInterface;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.DescargarCertificado;
import com.solrero.cert.Inicio;
import com.solrero.cert.Inicio2;
import com.solrero.cert.Inicio3;
import com.solrero.cert.MainActivity2;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.SeleccionMetodo;
import com.solrero.cert.SolicitudOk;
import com.solrero.cert.Splash_cert;
import com.solrero.cert.VideoIDSolicitud;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch; 25 to 28 and any value outside 0 to 24 reach the default branch.
     */
    public final int mode;

    public DismissDialogListener(int modeValue) {
        this.mode = modeValue;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.mode) {
            case 0:
                int i2 = CertificadosDescargados.defaultIndex;
                dialog.dismiss();
                break;
            case 1:
                int i3 = CertificadosDescargados.defaultIndex;
                dialog.dismiss();
                break;
            case 2:
            case 4:
            case 5:
                int i4 = DescargarCertificado.resultCode;
                dialog.dismiss();
                break;
            case 3:
                int i5 = DescargarCertificado.resultCode;
                dialog.dismiss();
                break;
            case 6:
            case 7:
                int i6 = Inicio.initialState;
                dialog.dismiss();
                break;
            case 8:
                int i7 = Inicio2.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 9:
            case 10:
                int i8 = Inicio3.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                String str = MainActivity2.storedKeyBase64;
                dialog.dismiss();
                break;
            case 16:
                int i9 = PagoStripe_cert.defaultCode;
                dialog.dismiss();
                break;
            case 17:
                int i10 = SeleccionMetodo.defaultCode;
                dialog.dismiss();
                break;
            case 18:
                int i11 = SeleccionMetodo.defaultCode;
                dialog.dismiss();
                break;
            case 19:
                int i12 = SeleccionMetodo.defaultCode;
                dialog.dismiss();
                break;
            case 20:
                int i13 = SeleccionMetodo.defaultCode;
                dialog.dismiss();
                break;
            case 21:
                int i14 = SeleccionMetodo.defaultCode;
                dialog.dismiss();
                break;
            case 22:
                int i15 = SolicitudOk.defaultCode;
                dialog.dismiss();
                break;
            case 23:
            case 24:
                int i16 = Splash_cert.defaultFlag;
                dialog.dismiss();
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            // Negative modes and modes above 28 land here too, not only the four listed cases.
            default:
                String str2 = VideoIDSolicitud.storedKey;
                dialog.dismiss();
                break;
        }
    }
}
