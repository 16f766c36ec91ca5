package app.cert.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.SeleccionMetodo;

/**
 * Handles the OK button of the download method dialog.
 */
public final class MetodoDialogClickListener implements DialogInterface.OnClickListener
{
    public final SeleccionMetodo seleccion;
    public final int action;


    public MetodoDialogClickListener(final SeleccionMetodo seleccion, final int action)
    {
        this.action = action;
        this.seleccion = seleccion;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        final SeleccionMetodo seleccion2;
        Intent intent;

        // Only action 0 opens the direct download. Every other value, including unexpected ones,
        // opens the standard download, whatever order the cases appear in.
        switch (this.action)
        {


        // SE PULSA OK DESDE MENU RADIO BUTTON SELECCION METODO DESCARGA STANDAR
        default:
            @SuppressWarnings("unused")
            final int defaultCode = SeleccionMetodo.code;
            seleccion2 = this.seleccion;
            // The dialog is dismissed before the next activity starts so it is not left open over
            // the launching screen.
            dialog.dismiss();
            intent = new Intent(seleccion2.getApplicationContext(), DescargarCertificadoEstandar.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            seleccion2.startActivity(intent);
            return;


        // SE PULSA OK DESDE MENU RADIO BUTTON SELECCION METODO DESCARGA NFC
        case 0:
            @SuppressWarnings("unused")
            final int defaultCode2 = SeleccionMetodo.code;
            seleccion2 = this.seleccion;
            dialog.dismiss();
            intent = new Intent(seleccion2.getApplicationContext(), DescargarCertificadoDirecto.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            seleccion2.startActivity(intent);
        }
    }
}
