/*
 * Runs one follow-up step of the payment activity. The payment-complete kind opens the certificate
 * download screen that matches the purchased article. Every other kind, unlisted values included,
 * starts the payment again through the activity's static startPayment.
 */
package app.cert.handlers;

import android.content.Intent;

import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.DescargarCertificadoVideoID;
import com.solrero.cert.PagoStripe_cert;

/**
 * Runnables scheduled by {@link PagoStripe_cert}: kind 2 opens the download
 * screen of the purchased article, every other kind starts the payment.
 */
public final class DownloadLaunchTask implements Runnable {

    /**
     * Kinds 0, 1 and 3 behave exactly like the default branch; only kind 2 differs. The constants
     * are package-private, so PaymentResultHandler in this package can post kind 2.
     */
    static final int KIND_PAYMENT_RETRY_NO_LAUNCHER = 0;
    static final int KIND_PAYMENT_RETRY_NO_CUSTOMER = 1;
    static final int KIND_PAYMENT_COMPLETE = 2;
    static final int KIND_PAYMENT_RETRY_NO_LAUNCHER_2 = 3;

    public final int kind;
    public final PagoStripe_cert activity;

    /**
     * @param activity the {@link PagoStripe_cert} host activity
     * @param kind     one of the KIND_* constants
     */
    public DownloadLaunchTask(final PagoStripe_cert activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case KIND_PAYMENT_RETRY_NO_LAUNCHER:
                PagoStripe_cert.startPayment(activity);
                break;
            case KIND_PAYMENT_RETRY_NO_CUSTOMER:
                PagoStripe_cert.startPayment(activity);
                break;
            case KIND_PAYMENT_COMPLETE:
                // The article text must match one of the three labels exactly, including case and
                // the space in VIDEO ID; any other value opens no screen. The labels are distinct,
                // so at most one of the three checks fires.
                if (activity.article.equals("DIRECTO")) {
                    final Intent intent = new Intent(activity, DescargarCertificadoDirecto.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                if (activity.article.equals("ESTANDAR")) {
                    final Intent intent = new Intent(activity, DescargarCertificadoEstandar.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                if (activity.article.equals("VIDEO ID")) {
                    final Intent intent = new Intent(activity, DescargarCertificadoVideoID.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;
            case KIND_PAYMENT_RETRY_NO_LAUNCHER_2:
                PagoStripe_cert.startPayment(activity);
                break;
            default:
                PagoStripe_cert.startPayment(activity);
                break;
        }
    }
}
