package app.cert.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;

import com.solrero.cert.CodigoCan;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.Inicio;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler for Inicio. Action 0 opens CodigoCan, 1 shows either the download warning or the
 * not-requested notice, and any other value opens ComprobarChipDNIe.
 */
public final class InicioClickListener implements View.OnClickListener
{
    public final Inicio inicio;
    public final int action;


    public InicioClickListener(final Inicio inicio, final int action)
    {
        this.action = action;
        this.inicio = inicio;
    }

    @Override
    public final void onClick(final View v)
    {
        final Inicio context;
        Intent intent;

        switch (this.action)
        {
        case 0:
            @SuppressWarnings("unused")
            final int foo = Inicio.state;
            context = this.inicio;
            // The application context only supplies the package for the component. The start
            // itself goes through the activity, so no new-task flag is needed.
            intent = new Intent(context.getApplicationContext(), CodigoCan.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if CodigoCan is already in the task, the activities
            // above it are closed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;

        case 1:
            context = this.inicio;
            final MaterialAlertDialogBuilder alert;

            // solicitudOk is read at click time, so the dialog shown matches the current request
            // state.
            if (this.inicio.solicitudOk) // COMPRUEBA SI SE HA PULSADO EL BOTON SOLICITUD
            {
                // MUESTRA AVISO ANTES DE EMPEZAR DESCARGA CERTIFICADO
                alert = new MaterialAlertDialogBuilder(context, R.style.AppTheme_Material_AlertDialog);
                alert.setTitle("¡Importante!");
                alert.setMessage(Html.fromHtml("<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b> " +
                    "<br><br>Si ha realizado varias solicitudes, asegúrese de introducir el código de solicitud de 9 digitos" +
                    " de la última solicitud (último mail) Compruebe que los datos sean correctos."));
                // The download starts only from this button, through DialogActionListener with
                // action 1. Inicio2 passes 2 and Inicio3 passes 3.
                alert.setPositiveButton("DESCARGAR", new DialogActionListener(context, 1));
                alert.setNegativeButton("CANCELAR", new DismissDialogListener(6));
                alert.show();
            }

            else
            {
                // SI NO SE HA PULSADO SOLICITAR, MUESTRA MENSAJE ADVERTENCIA
                alert = new MaterialAlertDialogBuilder(context, R.style.AppTheme_Material_AlertDialog);
                alert.setTitle("¡AVISO!");
                alert.setMessage("NO SE HA SOLICITADO NINGÚN CERTIFICADO. POR FAVOR, COMPLETE PRIMERO EL PROCESO DE SOLICITUD.");
                alert.setPositiveButton("OK", new DismissDialogListener(7));
                alert.show();
                // The sound starts together with the dialog and does not wait for it to be
                // dismissed.
                final MediaPlayer player = MediaPlayer.create(context, R.raw.solicitar);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(final MediaPlayer mp)
                    {
                        mp.release();
                    }
                });
                player.start(); // REPRODUCE SONIDO AVISO SOLICITAR CERT
            }
            return;

        default:
            @SuppressWarnings("unused")
            final int foo2 = Inicio.state;
            context = this.inicio;
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, ComprobarChipDNIe.class); // PASO 3 - LLAMA A ACTIVITY LECTURA NFC
            context.startActivity(intent);
        }
    }
}
