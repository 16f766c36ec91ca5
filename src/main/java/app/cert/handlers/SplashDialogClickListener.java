/*
 * Handles a dialog button press for Splash_cert, with the action chosen by the constructor's which
 * and the button index ignored. 0 opens DescargarCertificadoDirecto, 1 opens
 * DescargarCertificadoEstandar, 2 requests the storage permissions, and any other value shows a
 * warning toast. SplashClickListener uses instances 2 and 3 as the positive and negative buttons
 * of its permission dialog. Every branch dismisses the dialog before acting.
 */
package app.cert.handlers;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.Splash_cert;

import androidx.core.app.ActivityCompat;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public final Splash_cert activity;

    public SplashDialogClickListener(Splash_cert splash_cert, int i) {
        this.which = i;
        this.activity = splash_cert;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                Splash_cert splash_cert = this.activity;
                dialogInterface.dismiss();
                // The intent is built from the application context but started through the
                // activity, so the new screen joins the activity's task and CLEAR_TOP applies
                // there.
                Intent intent = new Intent(splash_cert.getApplicationContext(), DescargarCertificadoDirecto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splash_cert.startActivity(intent);
                return;
            case 1:
                Splash_cert splash_cert2 = this.activity;
                dialogInterface.dismiss();
                Intent intent2 = new Intent(splash_cert2.getApplicationContext(), DescargarCertificadoEstandar.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splash_cert2.startActivity(intent2);
                return;
            case 2:
                Splash_cert splash_cert3 = this.activity;
                dialogInterface.dismiss();
                // Write and read are requested together in one call with request code 225, so
                // both results reach the activity under the same code.
                ActivityCompat.requestPermissions(splash_cert3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 225);
                return;
            default:
                Splash_cert splash_cert4 = this.activity;
                dialogInterface.dismiss();
                // Only a toast is shown and the activity stays open, so the user remains on the
                // splash screen; tapping the entry button again shows the permission dialog again
                // while the permission is still missing.
                Toast.makeText(splash_cert4.getApplicationContext(), "Si no acepta los permisos no podrá utilizar esta aplicación!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
