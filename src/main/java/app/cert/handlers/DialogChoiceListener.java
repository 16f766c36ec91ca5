package app.cert.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.solrero.cert.Ayuda;
import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.WebViewActivity;

/**
 * Buttons of the dialogs of {@link WebViewActivity}: 0 "MÁS INFORMACIÓN" about expired DNIe
 * certificates (Ayuda), 1 cancel, 2 / 3 download the paid certificate (direct / standard method).
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;
    public final int choice;

    public DialogChoiceListener(WebViewActivity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Class<?> target;
        switch (choice) {
            case 0:
                target = Ayuda.class;
                break;
            case 1:
                return;
            case 2:
                target = DescargarCertificadoDirecto.class;
                break;
            default:
                target = DescargarCertificadoEstandar.class;
                break;
        }
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
