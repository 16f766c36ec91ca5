/*
 * Starts CertificadosDescargados from the ComprobarCertificadoInstalado instance the listener was
 * built with. Action 0 and every other value run the same steps, so the action value does not
 * change the outcome.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrero.cert.CertificadosDescargados;
import com.solrero.cert.ComprobarCertificadoInstalado;

import java.security.cert.X509Certificate;

/**
 * Click listener on {@link ComprobarCertificadoInstalado}; both actions open
 * {@link CertificadosDescargados}.
 */
public final class DownloadedCertsClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Serves both as the Context of the explicit intent and as the object that starts it.
     */
    public final ComprobarCertificadoInstalado checker;

    public DownloadedCertsClickListener(ComprobarCertificadoInstalado comprobarCertificado, int action) {
        this.action = action;
        this.checker = comprobarCertificado;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                X509Certificate[] certs = ComprobarCertificadoInstalado.certificateChain;
                android.content.Intent intent = new android.content.Intent();
                intent.setClass((Context)checker, CertificadosDescargados.class);
                // An existing CertificadosDescargados in the task is brought back instead of a new
                // copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                checker.startActivity(intent);
                break;
            }
            default: {
                X509Certificate[] certs = ComprobarCertificadoInstalado.certificateChain;
                android.content.Intent intent = new android.content.Intent();
                intent.setClass((Context)checker, CertificadosDescargados.class);
                // Same flag as the action 0 branch, so an existing CertificadosDescargados is
                // reused here too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                checker.startActivity(intent);
            }
        }
    }
}
