/*
 * Serves as the positive button of the download confirmation dialogs: it dismisses the dialog,
 * then starts one of three activities chosen by the action fixed at construction. All three
 * launchers build the same kind of intent, with the CLEAR_TOP flag and a "donde" extra of "paso3",
 * and differ only in the target class.
 */
package app.cert.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.solrero.cert.DescargarCertificado;
import com.solrero.cert.MainActivity2;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.cert.WebViewActivity;

/**
 * Used as positive button in the download confirmation dialog.
 * Redirects to VideoIDSolicitud, MainActivity2 or WebViewActivity, passing donde = "paso3".
 */
public final class DownloadOptionClickListener implements DialogInterface.OnClickListener {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final int action;
    /**
     * Activity that starts the next screen; its application context is used only to build the
     * intent.
     */
    public final DescargarCertificado downloader;
    // endregion

    /**
     * @param context the DescargarCertificado activity context
     * @param action 0 = VideoIDSolicitud, 1 = MainActivity2, otherwise = WebViewActivity
     */
    public DownloadOptionClickListener(DescargarCertificado context, int action) {
        this.action = action;
        this.downloader = context;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // DIALOGINTERFACE.ONCLICKLISTENER IMPLEMENTATION
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DescargarCertificado descargar = this.downloader;

        // Action 0 opens VideoIDSolicitud and 1 opens MainActivity2. Any other value, including
        // the 2 sent by the retry path, opens WebViewActivity.
        switch (action) {
            case 0:
                this.launchRecordingAndClose(descargar, dialog);
                break;
            case 1:

                this.launchMainActivity2AndClose(descargar, dialog);
                break;
            default:
                this.launchWebViewActivityAndClose(descargar, dialog);
                break;
        }
    }
    // endregion

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // ACTIVITY LAUNCHERS
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    private void launchRecordingAndClose(DescargarCertificado descargar, DialogInterface dialog) {
        // Dismissing before the launch keeps the dialog from staying on screen over the activity
        // that is being left.
        dialog.dismiss();
        final Intent mainIntent = new Intent(descargar.getApplicationContext(), VideoIDSolicitud.class);

        // CLEAR_TOP finishes any activities above an existing VideoIDSolicitud in this task
        // instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The target activity receives "paso3" under the key "donde"; all three launchers send the
        // same pair.
        mainIntent.putExtra("donde", "paso3");
        // Starting through the activity rather than the application context means no NEW_TASK flag
        // is needed.
        descargar.startActivity(mainIntent);
    }

    private void launchMainActivity2AndClose(DescargarCertificado descargar, DialogInterface dialog) {
        // Same order as the other launchers: dismiss, build the intent, then start.
        dialog.dismiss();
        final Intent mainIntent = new Intent(descargar.getApplicationContext(), MainActivity2.class);

        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("donde", "paso3");
        descargar.startActivity(mainIntent);
    }

    private void launchWebViewActivityAndClose(DescargarCertificado descargar, DialogInterface dialog) {
        dialog.dismiss();
        final Intent mainIntent = new Intent(descargar.getApplicationContext(), WebViewActivity.class);

        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("donde", "paso3");
        descargar.startActivity(mainIntent);
    }
    // endregion
}
