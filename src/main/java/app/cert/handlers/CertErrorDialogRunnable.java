package app.cert.handlers;

import com.solrero.cert.MainActivity2;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shows alert dialogs on MainActivity2: "MUY IMPORTANTE" (mode 0) and
 * "ERROR DE SOLICITUD" (any other mode).
 */
public final class CertErrorDialogRunnable implements Runnable {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final int mode;
    public final PresolicitudWebClient host;
    // endregion

    /**
     * @param host the PresolicitudWebClient that provides access to the activity
     * @param mode 0 = uninstall warning, otherwise = request error warning
     */
    public CertErrorDialogRunnable(PresolicitudWebClient host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // RUNNABLE IMPLEMENTATION
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    @Override
    public final void run() {
        // Building and showing dialogs touches views, so run() has to execute on the main thread.
        MainActivity2 activity = host.activity;

        // Only 0 shows the do-not-uninstall warning; every other mode shows the request error.
        switch (mode) {
            case 0:
                // *** AVISO: NO DESINSTALAR ***
                MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(activity, R.style.AppTheme_Material_AlertDialog);
                // set title
                alertDialogBuilder2.setTitle("¡MUY IMPORTANTE!");
                // set dialog message
                alertDialogBuilder2
                        .setMessage("NO DEBE DESINSTALAR LA APP HASTA REALIZAR LA DESCARGA FINAL DE SU CERTIFICADO (PASO 3).")
                        .setPositiveButton("ACEPTAR", new DismissDialogListener(15));
                // show it
                alertDialogBuilder2.show();
                // *** FIN AVISO ***
                break;
            // Any value other than 0 lands here. Both dialogs offer only a single ACEPTAR button,
            // each with its own dismiss tag.
            default:
                // *** AVISO DE ERROR ***
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.AppTheme_Material_AlertDialog);
                // set title
                alertDialogBuilder.setTitle("¡ERROR DE SOLICITUD!");
                // set dialog message
                alertDialogBuilder
                        .setMessage("Por favor, verifique que los datos introducidos sean correctos e intente de nuevo.")
                        .setPositiveButton("ACEPTAR", new DismissDialogListener(14));
                // show it
                alertDialogBuilder.show();
                // *** FIN AVISO DE ERROR ***
                break;
        }
    }
    // endregion
}
