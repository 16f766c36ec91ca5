/*
 * Closes a dialog and makes the activity's file list view visible, whichever index was passed to
 * the constructor.
 */
package app.cert.handlers;

import android.app.Dialog;
import android.view.View;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.midni.R;

public final class CertListDialogListener implements View.OnClickListener {
    public final CertificadosDescargados certActivity;
    public final Dialog dialog;
    public final int index;

    public CertListDialogListener(CertificadosDescargados certActivity, Dialog dialog, int index) {
        this.index = index;
        this.certActivity = certActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        CertificadosDescargados activity = certActivity;
        Dialog dialog = this.dialog;
        // Index 0 and every other value run the same steps. The dialog is dismissed first, then
        // the lista_files view is looked up on the activity and made visible, so that view must be
        // in the activity's current layout.
        switch (i) {
            case 0: {
                dialog.dismiss();
                activity.findViewById(R.id.lista_files).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                dialog.dismiss();
                activity.findViewById(R.id.lista_files).setVisibility(View.VISIBLE);
            }
        }
    }
}
