/*
 * Shows a confirmation or warning dialog when one of DescargarCertificado's download buttons is
 * tapped, with the mode given at construction selecting the path. Modes 0, 1 and any other value
 * map to three handlers that show the same warning text but give the DESCARGAR button a
 * DownloadOptionClickListener with a different action, and that action decides which activity
 * opens next. Mode 1 first reads the downloader's solicitudOk flag; when it is false it shows a
 * notice and plays a sound instead of offering the download. Each CANCELAR or OK button gets a
 * DismissDialogListener with its own code: 2, 3, 4 or 5.
 */
package app.cert.handlers;

import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;

import com.solrero.cert.DescargarCertificado;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click listener for the download buttons of DescargarCertificado: shows the confirmation
 * dialog before downloading the certificate.
 */
public final class DownloadDialogClickListener implements View.OnClickListener {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final int mode;
    /**
     * Activity whose state is read and which serves as context for the dialogs and the sound
     * player.
     */
    public final DescargarCertificado downloader;
    // endregion

    public DownloadDialogClickListener(DescargarCertificado downloader, int mode) {
        this.mode = mode;
        this.downloader = downloader;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // VIEW.ONCLICKLISTENER IMPLEMENTATION
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    @Override
    public final void onClick(View v) {
        // Mode 0 leads to action 1 (MainActivity2). Mode 1 leads to action 2, which
        // DownloadOptionClickListener treats as its default, WebViewActivity. Any other mode leads
        // to action 0 (VideoIDSolicitud).
        switch (mode) {
            case 0:
                onClickNormal();
                break;
            case 1:
                onClickReintento();
                break;
            default:
                onClickAvanzada();
                break;
        }
    }
    // endregion

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // CLICK BRANCH HANDLERS
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    private void onClickNormal() {
        DescargarCertificado descargar = downloader;

        // Confirmación para descargar
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(descargar,
                R.style.AppTheme_Material_AlertDialog
        );
        alertDialogBuilder.setTitle("¡Importante!");
        // Html.fromHtml renders the bold lead line and the two line breaks, so the message must
        // stay simple valid HTML; as plain text the tags would show literally.
        alertDialogBuilder
                .setMessage(Html.fromHtml(
                        "<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE" +
                                " DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b>" +
                                " <br><br>Si ha realizado varias solicitudes, " +
                                "asegúrese de introducir el código de solicitud de 9 digitos" +
                                " de la última solicitud (último mail) " +
                                "Compruebe que los datos sean correctos."
                ))
                .setPositiveButton("DESCARGAR", new DownloadOptionClickListener(descargar, 1))
                .setNegativeButton("CANCELAR", new DismissDialogListener(3));
        // show() both creates and displays the dialog. No reference is kept, so the buttons act on
        // it through the DialogInterface their listeners receive.
        alertDialogBuilder.show();
    }

    private void onClickReintento() {
        DescargarCertificado descargar = downloader;

        // The download is offered only while the activity's solicitudOk flag is true; otherwise
        // the user is told to complete the request process first.
        if (descargar.solicitudOk) {
            // Confirmación para descargar
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(descargar,
                    R.style.AppTheme_Material_AlertDialog
            );
            // The title, text and button labels match the normal path; only the action code 2 and
            // the dismiss code 4 differ.
            alertDialogBuilder.setTitle("¡Importante!");
            alertDialogBuilder
                    .setMessage(Html.fromHtml(
                            "<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE" +
                                    " DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b>" +
                                    " <br><br>Si ha realizado varias solicitudes, " +
                                    "asegúrese de introducir el código de solicitud de 9 digitos" +
                                    " de la última solicitud (último mail) " +
                                    "Compruebe que los datos sean correctos."
                    ))
                    .setPositiveButton("DESCARGAR", new DownloadOptionClickListener(descargar, 2))
                    .setNegativeButton("CANCELAR", new DismissDialogListener(4));
            alertDialogBuilder.show();
        } else {
            // *** AVISO ***
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(descargar, R.style.AppTheme_Material_AlertDialog);
            // set title
            alertDialogBuilder.setTitle("¡AVISO!");
            // set dialog message
            alertDialogBuilder
                    .setMessage("NO SE HA SOLICITADO NINGÚN CERTIFICADO. POR FAVOR, COMPLETE PRIMERO EL PROCESO DE SOLICITUD.")
                    .setPositiveButton("OK", new DismissDialogListener(5));
            // show it
            alertDialogBuilder.show();
            // The sound accompanies the notice and is created with the activity as its context.
            final MediaPlayer mp = MediaPlayer.create(descargar, R.raw.solicitar);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Releasing the player in the completion callback frees it once the clip ends;
                    // without this, each tap would leave another player held until garbage
                    // collection.
                    player.release();
                }
            });
            // Playback starts after the dialog is shown, so the sound plays while the notice is on
            // screen.
            mp.start();
            // *** FIN AVISO ***
        }
    }

    /**
     * Reached by any mode other than 0 and 1. Its download leads through action 0 to
     * VideoIDSolicitud, and cancelling uses code 2.
     */
    private void onClickAvanzada() {
        DescargarCertificado descargar = downloader;

        // Confirmación para descargar
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(descargar,
                R.style.AppTheme_Material_AlertDialog
        );
        alertDialogBuilder.setTitle("¡Importante!");
        alertDialogBuilder
                .setMessage(Html.fromHtml(
                        "<b>SOLO PARA CERTIFICADOS SOLICITADOS EN ESTE" +
                                " DISPOSITIVO, ESTA APP Y ESTE MÉTODO.</b>" +
                                " <br><br>Si ha realizado varias solicitudes, " +
                                "asegúrese de introducir el código de solicitud de 9 digitos" +
                                " de la última solicitud (último mail) " +
                                "Compruebe que los datos sean correctos."
                ))
                .setPositiveButton("DESCARGAR", new DownloadOptionClickListener(descargar, 0))
                .setNegativeButton("CANCELAR", new DismissDialogListener(2));
        alertDialogBuilder.show();
    }
    // endregion
}
