/*
 * Handles clicks on Splash_cert, with which fixed at construction. 0 runs the entry checks before
 * opening SeleccionMetodo, 1 opens CertificadosDescargados, 2 opens DescargarCertificado, and any
 * other value opens Videotutoriales. For 0 the checks run in order: storage permission on Android
 * versions up to S_V2, then network connectivity, then the activity's serviceStatus. The first
 * check that fails ends the click with a dialog or a toast. The permission dialog's buttons are
 * SplashDialogClickListener instances 2 and 3, so the permission request itself is made there.
 */
package app.cert.handlers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.DescargarCertificado;
import com.solrero.cert.SeleccionMetodo;
import com.solrero.cert.Splash_cert;
import com.solrero.cert.Videotutoriales;
import com.solrero.midni.R;

import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SplashClickListener implements View.OnClickListener {
    public final int which;
    public final Splash_cert activity;

    public SplashClickListener(Splash_cert splash_cert, int i) {
        this.which = i;
        this.activity = splash_cert;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                Splash_cert splash_cert = this.activity;
                // S_V2 is API 32, so this branch runs on API 33 and above, where the
                // WRITE_EXTERNAL_STORAGE check is skipped and the flow goes straight to the
                // network check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    // getActiveNetworkInfo returns null when there is no active network, and that
                    // case is treated the same as a network that exists but is not connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) splash_cert.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        Toast.makeText(splash_cert, "PARA USAR ESTA APLICIÓN ES NECESARIO QUE DISPONGA DE CONEXIÓN A INTERNET. POR FAVOR, VERIFIQUE SU CONEXIÓN E INTÉNTELO DE NUEVO", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent = new Intent(splash_cert, SeleccionMetodo.class);
                    // If the target is already in the task, the activities above it are finished
                    // instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A null serviceStatus lets the user through exactly as "SI" does, and any
                    // other value blocks, compared case-sensitively. For example, "NO" or "si"
                    // shows the unavailable toast and starts nothing.
                    String str = splash_cert.serviceStatus;
                    if (str == null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        splash_cert.startActivity(intent);
                        return;
                    } else if (str.equals("SI")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        splash_cert.startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(splash_cert, "Servicio no disponible temporalmente, por favor, inténtelo más tarde", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(splash_cert, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(splash_cert, R.style.AppTheme_Material_AlertDialog);
                    alertDialogBuilder.setTitle("¡Importante!");
                    alertDialogBuilder.setMessage("Para usar CERT Digital es necesario aceptar los permisos de escritura de archivos, en caso contrario no es posible instalar ni exportar certificados. ¿Desea aceptar los permisos?");
                    // Instance 2 requests the storage permissions and instance 3 only shows a
                    // warning toast, as handled in SplashDialogClickListener.
                    alertDialogBuilder.setPositiveButton("SI", new SplashDialogClickListener(splash_cert, 2));
                    alertDialogBuilder.setNegativeButton("CANCELAR", new SplashDialogClickListener(splash_cert, 3));
                    alertDialogBuilder.show();
                    return;
                } else {
                    // With the permission granted, this branch repeats the connectivity and
                    // serviceStatus checks of the newer-API branch above, so both API ranges
                    // behave alike only while the two copies match.
                    NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) splash_cert.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnected()) {
                        Toast.makeText(splash_cert, "PARA USAR ESTA APLICIÓN ES NECESARIO QUE DISPONGA DE CONEXIÓN A INTERNET. POR FAVOR, VERIFIQUE SU CONEXIÓN E INTÉNTELO DE NUEVO", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent4 = new Intent(splash_cert, SeleccionMetodo.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    String str2 = splash_cert.serviceStatus;
                    if (str2 == null) {
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        splash_cert.startActivity(intent4);
                        return;
                    } else if (str2.equals("SI")) {
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        splash_cert.startActivity(intent4);
                        return;
                    } else {
                        Toast.makeText(splash_cert, "Servicio no disponible temporalmente, por favor, inténtelo más tarde", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 1:
                Splash_cert splash_cert2 = this.activity;
                // Cases 1, 2 and default open their screens directly, with no permission, network
                // or service check.
                Intent intent7 = new Intent(splash_cert2, CertificadosDescargados.class);
                intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splash_cert2.startActivity(intent7);
                return;
            case 2:
                Splash_cert splash_cert3 = this.activity;
                Intent intent8 = new Intent(splash_cert3, DescargarCertificado.class);
                intent8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splash_cert3.startActivity(intent8);
                return;
            default:
                Splash_cert splash_cert4 = this.activity;
                Intent intent9 = new Intent(splash_cert4, Videotutoriales.class);
                intent9.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splash_cert4.startActivity(intent9);
                return;
        }
    }
}
