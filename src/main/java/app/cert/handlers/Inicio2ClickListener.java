package app.cert.handlers;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.CitaPrevia;
import com.solrero.cert.Inicio2;
import com.solrero.cert.MainActivity2;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler for Inicio2. Action 0 opens MainActivity2 at "paso1", 1 confirms certificate
 * download, 2 opens CitaPrevia, and any other value opens CertificadosDescargados.
 */
public final class Inicio2ClickListener implements View.OnClickListener
{
    public final Inicio2 inicio2;
    public final int action;


    public Inicio2ClickListener(final Inicio2 inicio2, final int action)
    {
        this.action = action;
        this.inicio2 = inicio2;
    }

    @Override
    public final void onClick(final View v)
    {
        final Inicio2 context;
        MaterialAlertDialogBuilder alert;
        Intent intent;

        switch (this.action)
        {
        case 0: // boton siguiente 1
            context = this.inicio2;
            intent = new Intent(context.getApplicationContext(), MainActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("donde", "paso1"); // AL LLAMAR AL CASO PASO1
            context.startActivity(intent);
            return;

        case 1:
            // BOTON DESCARGAR CERTIFICADOS
            context = this.inicio2;
            alert = new MaterialAlertDialogBuilder(context, R.style.AppTheme_Material_AlertDialog);
            alert.setTitle("¡Importante!");
            alert.setMessage(Html.fromHtml("<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b> " +
                "<br><br>Si ha realizado varias solicitudes, asegúrese de introducir el código de solicitud de 9 digitos de la " +
                "última solicitud (último mail) Compruebe que los datos sean correctos."));
            // Each start screen passes its own action number to DialogActionListener: 1 from
            // Inicio, 2 here, 3 from Inicio3. The cancel buttons likewise use distinct
            // DismissDialogListener codes (6, 8, 9).
            alert.setPositiveButton("DESCARGAR", new DialogActionListener(context, 2));
            alert.setNegativeButton("CANCELAR", new DismissDialogListener(8));
            alert.show();
            return;

        case 2:
            context = this.inicio2;
            intent = new Intent(context.getApplicationContext(), CitaPrevia.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;


        default:
            context = this.inicio2;
            intent = new Intent();
            intent.setClass(context, CertificadosDescargados.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
