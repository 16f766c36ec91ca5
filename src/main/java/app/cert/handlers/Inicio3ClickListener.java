package app.cert.handlers;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.Inicio3;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler for Inicio3. Action 0 opens VideoIDSolicitud at "paso1", 1 confirms download, 2
 * opens the tutorial link, and any other value opens CertificadosDescargados.
 */
public final class Inicio3ClickListener implements View.OnClickListener
{
    public final Inicio3 inicio3;
    public final int action;


    public Inicio3ClickListener(final Inicio3 inicio3, final int action)
    {
        this.action = action;
        this.inicio3 = inicio3;
    }

    @Override
    public final void onClick(final View v)
    {
        final MaterialAlertDialogBuilder alert;
        final Inicio3 context;
        Intent intent;
        Uri uri;

        switch (this.action)
        {
        case 0:
            @SuppressWarnings("unused")
            final int foo = Inicio3.state;
            context = this.inicio3;
            // BOTON SIGUIENTE
            intent = new Intent(context.getApplicationContext(), VideoIDSolicitud.class);
            // This start adds no FLAG_ACTIVITY_CLEAR_TOP, so Inicio3 stays under VideoIDSolicitud
            // on the back stack.
            intent.putExtra("donde", "paso1"); // AL LLAMAR AL CASO PASO1
            context.startActivity(intent);
            return;

        case 1:
            @SuppressWarnings("unused")
            final int foo2 = Inicio3.state;
            context = this.inicio3;
            // BOTON DESCARGAR CERTIFICADOS
            alert = new MaterialAlertDialogBuilder(context, R.style.AppTheme_Material_AlertDialog);
            alert.setTitle("¡Importante!");
            alert.setMessage(Html.fromHtml("<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b> <br><br>Si ha " +
                "realizado varias solicitudes, asegúrese de introducir el código de solicitud de 9 digitos de la última solicitud (último mail) Compruebe que los datos sean correctos."));
            // Action 3 marks this confirmation as coming from Inicio3. Inicio uses 1 and Inicio2
            // uses 2.
            alert.setPositiveButton("DESCARGAR", new DialogActionListener(context, 3));
            alert.setNegativeButton("CANCELAR", new DismissDialogListener(9));
            alert.show();
            return;

        case 2:
            @SuppressWarnings("unused")
            final int foo3 = Inicio3.state;
            context = this.inicio3;
            // BOTON TUTORIAL
            // Definimos página web a ejecutar (dirección seleccionada para su apertura en navegador por defecto)
            uri = Uri.parse("https://www.youtube.com/watch?v=cxxI4dmWHRA");
            // The link opens in whichever app handles https links, outside this app's own
            // activities.
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;


        default:
            @SuppressWarnings("unused")
            final int foo4 = Inicio3.state;
            context = this.inicio3;
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, CertificadosDescargados.class); // LLAMA A ACTIVITY CERTIFICADOS DESCARGADOS
            context.startActivity(intent);
        }
    }
}
