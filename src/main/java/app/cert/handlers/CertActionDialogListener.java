/*
 * Handles a tap on one of three actions for the certificate at a given list position: install,
 * export or delete. Each path closes the dialog it was given and opens a second, confirming
 * dialog. That dialog's confirm button gets a CertificateDialogListener carrying the same position
 * and a matching code: 0, 1 or 2. The activity and position are only passed on, never read here.
 */
package app.cert.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.midni.R;

public final class CertActionDialogListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 is install, 1 is export, and any other value, including 2, is
     * the delete confirmation.
     */
    public final int callbackId;

    public final CertificadosDescargados activity;

    public final int position;

    public final AlertDialog dialog;

    /**
     * This constructor fixes callbackId at 2, so listeners built with it always lead to the delete
     * confirmation. The four-argument constructor below takes the code from the caller.
     */
    public CertActionDialogListener(int position, AlertDialog dialog, CertificadosDescargados activity) {
        this.callbackId = 2;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public CertActionDialogListener(CertificadosDescargados activity, AlertDialog dialog, int position, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.callbackId;
        AlertDialog alertDialog = this.dialog;
        int position = this.position;
        CertificadosDescargados certificadosDescargados = this.activity;
        switch (i) {
            // The first dialog is dismissed before the installation-password warning is built, so
            // the two dialogs are never on screen together.
            case 0:
                alertDialog.dismiss();
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(certificadosDescargados, R.style.AppTheme_Material_AlertDialog);
                dialogBuilder.t("¡Importante!");
                dialogBuilder.p("La CONTRASEÑA de instalación del CERTIFICADO es su DNI. Sin guión ni espacio y letra en mayúscula. EJEMPLO: 123456789X. ¿Desea instalar su certificado?");
                // Install code 0 and the unchanged position go to the listener that acts once the
                // user confirms.
                dialogBuilder.s("INSTALAR", new CertificateDialogListener(certificadosDescargados, position, 0));
                dialogBuilder.q("CANCELAR", new DismissDialogListener(0));
                dialogBuilder.l();
                break;
            case 1:
                alertDialog.dismiss();
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(certificadosDescargados, R.style.AppTheme_Material_AlertDialog);
                dialogBuilder2.t("¡IMPORTANTE!");
                dialogBuilder2.p("La CONTRASEÑA de instalación del CERTIFICADO es su DNI con la letra en MAYÚSCULA.\n\nEJEMPLO: 123456789X. ¿Desea exportar su certificado?");
                dialogBuilder2.s("EXPORTAR", new CertificateDialogListener(certificadosDescargados, position, 1));
                dialogBuilder2.q("CANCELAR", new DismissDialogListener(1));
                dialogBuilder2.l();
                break;
            // One listener with code 2 serves both buttons. Unlike the other branches, the
            // confirmation is shown before the first dialog is dismissed.
            default:
                CertificateDialogListener deleteListener = new CertificateDialogListener(certificadosDescargados, position, 2);
                androidx.appcompat.app.AlertDialog.Builder confirmBuilder = new androidx.appcompat.app.AlertDialog.Builder(certificadosDescargados);
                confirmBuilder.setMessage("Si elimina el certificado no podrá recuperarlo. ¿Está seguro que quiere eliminar el certificado?");
                confirmBuilder.setPositiveButton("Si", deleteListener);
                confirmBuilder.setNegativeButton("Cancelar", deleteListener);
                confirmBuilder.show();
                alertDialog.dismiss();
                break;
        }
    }
}
