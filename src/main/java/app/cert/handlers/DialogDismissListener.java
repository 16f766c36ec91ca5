/*
 * Routes dialog button presses by the index given at construction. Indexes 0 to 2 close the dialog
 * here. Indexes 3 to 10 forward dialog and which to a static handler on another screen class, and
 * any other index goes to the AlertDisplayer default. The index is the only state kept.
 */
package app.cert.handlers;

import android.content.DialogInterface;

import com.solrero.midni.AreaPrivada;
import com.solrero.midni.MRZActivity;
import com.solrero.midni.RenovarDNI;
import com.solrero.midni.Splash;
import com.stripe.android.view.AlertDisplayer;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogDismissListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: {
                // Any other button does nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                // Cases 3 to 10 pass which through unchanged and keep no logic of their own here.
                AreaPrivada.a3c_1_dialogo_share_manual_positive(dialog, which);
                return;
            }
            case 4: {
                AreaPrivada.a3c_1_dialogo_continuar_26_3_2021(dialog, which);
                return;
            }
            case 5: {
                MRZActivity.m_1_dialogo_info_mrz_ok(dialog, which);
                return;
            }
            case 6: {
                MRZActivity.m_2_dialogo_info_mrz_ok(dialog, which);
                return;
            }
            case 7: {
                RenovarDNI.a3c_1_dialogo_error_certificado_2_3_2021(dialog, which);
                return;
            }
            case 8: {
                Splash.m_1_dialogo_actualizar(dialog, which);
                return;
            }
            case 9: {
                Splash.m_2_dialogo_siguiente_5(dialog, which);
                return;
            }
            case 10: {
                Splash.m_3_dialogo_siguiente_5(dialog, which);
                return;
            }
            default: {
                // Any index above 10 or below 0 lands here.
                AlertDisplayer.DefaultAlertDisplayer.a(dialog, which);
            }
        }
    }
}
