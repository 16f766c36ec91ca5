/*
 * Responds to the three choices of a help dialog on the downloaded-certificates screen, chosen by
 * callbackId. Code 0 closes the dialog and shows the file list again. Code 1 opens a full-screen
 * install tutorial with the list hidden. Any other code opens an external video. The tutorial's
 * buttons get a SlideTutorialListener and two CertListDialogListener instances that share the
 * tutorial Dialog and the activity.
 */
package app.cert.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.midni.R;

import java.util.Objects;

public final class CertHelpDialogListener implements View.OnClickListener {

    public final int callbackId;
    public final CertificadosDescargados activity;
    public final AlertDialog dialog;

    public CertHelpDialogListener(int callbackId, AlertDialog dialog, CertificadosDescargados activity) {
        this.callbackId = callbackId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.callbackId;
        AlertDialog alertDialog = this.dialog;
        CertificadosDescargados certificadosDescargados = this.activity;
        switch (i) {
            case 0:
                alertDialog.dismiss();
                // Shows the file list again.
                certificadosDescargados.findViewById(R.id.lista_files).setVisibility(View.VISIBLE);
                break;
            case 1:
                alertDialog.dismiss();
                // The list stays hidden while the tutorial is open.
                certificadosDescargados.findViewById(R.id.lista_files).setVisibility(View.GONE);
                Dialog dialog = new Dialog(certificadosDescargados);
                dialog.setContentView(R.layout.dialog_tuto_install);
                // Not cancelable, so back or an outside tap won't close it; the close button wired
                // below is the way out.
                dialog.setCancelable(false);
                // Show the tutorial full screen
                Display defaultDisplay = ((WindowManager) certificadosDescargados.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // The window takes the display size that getMetrics reports in pixels. For
                // example, a 1080 by 2340 reading gives a 1080 by 2340 dialog window.
                int i2 = displayMetrics.widthPixels;
                int i3 = displayMetrics.heightPixels;
                // Throws NullPointerException here, before any attribute is changed, if the dialog
                // has no window.
                Objects.requireNonNull(dialog.getWindow());
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = i2;
                attributes.height = i3;
                dialog.getWindow().setAttributes(attributes);
                dialog.findViewById(R.id.siguiente).setOnClickListener(new SlideTutorialListener(dialog, 0));
                // Codes 0 and 1 give the close button and the siguiente_off button different
                // actions in CertListDialogListener, while both act on this same dialog.
                dialog.findViewById(R.id.cerrar_totorial).setOnClickListener(new CertListDialogListener(certificadosDescargados, dialog, 0));
                dialog.findViewById(R.id.siguiente_off).setOnClickListener(new CertListDialogListener(certificadosDescargados, dialog, 1));
                dialog.show();
                break;
            default:
                // The address opens in whatever app handles ACTION_VIEW for it; startActivity
                // throws ActivityNotFoundException if no app does.
                alertDialog.dismiss();
                Uri parse = Uri.parse("https://youtu.be/arYp2j0E-14");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                certificadosDescargados.startActivity(intent);
                break;
        }
    }
}
