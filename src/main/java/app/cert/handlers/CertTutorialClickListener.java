/*
 * Handles clicks from the CertificadosDescargados screen, with the mode fixed at construction
 * choosing the branch every click takes. Mode 0 builds and shows a tutorial dialog whose close
 * link and two buttons each get a CertHelpDialogListener sharing the same dialog and owner. Any
 * other mode starts ComprobarCertificadoInstalado.
 */
package app.cert.handlers;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.ComprobarCertificadoInstalado;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click listener for CertificadosDescargados:
 *   - mode 0 shows the tutorial dialog for certificate installation and export
 *   - any other mode opens ComprobarCertificadoInstalado
 */
public final class CertTutorialClickListener implements View.OnClickListener {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final int mode;
    /**
     * Activity used both as the dialog context and as the component that starts the next activity.
     */
    public final CertificadosDescargados owner;
    // endregion

    /**
     * @param owner the CertificadosDescargados activity context
     * @param mode 0 = tutorial dialog, otherwise = check installation
     */
    public CertTutorialClickListener(CertificadosDescargados owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // VIEW.ONCLICKLISTENER IMPLEMENTATION
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    @Override
    public final void onClick(View v) {
        // Only 0 is singled out; 1, -1 or any other value all fall through to the installation
        // check.
        switch (mode) {
            case 0:
                onClickTutorial();
                break;
            default:
                onClickCheckCert();
                break;
        }
    }
    // endregion

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // CLICK BRANCH HANDLERS
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    private void onClickTutorial() {
        // A theme id of 0 makes the builder take its alert dialog theme from the owner's context
        // rather than from a fixed style.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(owner, 0);
        LayoutInflater inflater = owner.getLayoutInflater();
        // A null parent means the root layout parameters in dialog_tutorial are not applied; the
        // builder places the view itself.
        View dialogView = inflater.inflate(R.layout.dialog_tutorial, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        // The dialog is created before the listeners are attached so each CertHelpDialogListener
        // can be handed this same instance.
        final AlertDialog dialog = dialogBuilder.create();

        TextView tvClose = dialogView.findViewById(R.id.close);
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The codes 0, 1 and 2 passed here and below tell the shared listener class which of the
        // three views was tapped.
        tvClose.setOnClickListener(new CertHelpDialogListener(0, dialog, owner));

        dialogView.findViewById(R.id.boton_tuto_instalar).setOnClickListener(new CertHelpDialogListener(1, dialog, owner));
        dialogView.findViewById(R.id.boton_tuto_exportar).setOnClickListener(new CertHelpDialogListener(2, dialog, owner));

        dialog.show();
    }

    private void onClickCheckCert() {
        Intent intent = new Intent(owner, ComprobarCertificadoInstalado.class);
        // With CLEAR_TOP, if ComprobarCertificadoInstalado is already in this task, the activities
        // above it are finished instead of another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intent);
    }
    // endregion
}
