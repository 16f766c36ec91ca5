/*
 * Runs a UI step for the request screen of an FnmtFormWebViewClient's activity. Mode 1 shows a
 * Material error dialog asking the user to check the entered data, with an ACEPTAR button. Mode 0
 * and every other mode call showImportantWarning.
 */
package app.cert.handlers;

import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

public final class UiActionRunnable implements Runnable {
    public final int mode;
    public final FnmtFormWebViewClient owner;

    public UiActionRunnable(FnmtFormWebViewClient instance, int modeValue) {
        this.mode = modeValue;
        this.owner = instance;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.activity.showImportantWarning();
                return;
            case 1:
                VideoIDSolicitud videoIDSolicitud = this.owner.activity;
                videoIDSolicitud.getClass();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(videoIDSolicitud, R.style.AppTheme_Material_AlertDialog);
                builder.setTitle("¡ERROR DE SOLICITUD!");
                builder.setMessage("Por favor, verifique que los datos introducidos sean correctos e intente de nuevo.");
                // Mode 28 reaches the default branch of DismissDialogListener, which only
                // dismisses the dialog.
                builder.setPositiveButton("ACEPTAR", new DismissDialogListener(28));
                builder.show();
                return;
            default:
                this.owner.activity.showImportantWarning();
                return;
        }
    }
}
