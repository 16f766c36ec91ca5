/*
 * Handles the result of a Stripe payment for the certificate purchase. On completion it records
 * the purchase in shared preferences and posts the download step; on cancellation or failure it
 * closes the payment dialog. In every case it then writes the outcome message into the payment
 * screen and wires the retry button.
 */
package app.cert.handlers;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrero.cert.PagoStripe_cert;
import com.solrero.midni.R;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

/**
 * Reacts to the Stripe payment result of {@link PagoStripe_cert}
 * (completion, cancellation or failure) and updates the purchase UI accordingly.
 */
public final class PaymentResultHandler implements PaymentLauncher.PaymentResultCallback {

    public final PagoStripe_cert payment;

    /**
     * @param payment the {@link PagoStripe_cert} activity
     */
    public PaymentResultHandler(final PagoStripe_cert payment) {
        this.payment = payment;
    }

    @Override
    public void onPaymentResult(PaymentResult paymentResult) {
        // Stays empty for a result type other than the three handled, so the screen then shows an
        // empty message.
        String feedback = "";
        if (paymentResult instanceof PaymentResult.Completed) {
            feedback = "El pago se ha completado";

            payment.preferences.edit().putBoolean("remarketing", false).apply();

            // Each article has its own preference file, opened in mode 0 (MODE_PRIVATE), holding a
            // single comprado flag. An article that matches none of the labels records no purchase
            // but still posts the download step.
            if (payment.article.equals("DIRECTO")) {
                SharedPreferences.Editor editor;
                editor = payment.getApplicationContext().getSharedPreferences("compra_dni_realizada?", 0).edit();
                editor.putBoolean("comprado", true);
                editor.apply();
            }
            if (payment.article.equals("ESTANDAR")) {
                SharedPreferences.Editor editor;
                editor = payment.getApplicationContext().getSharedPreferences("compra_standar?", 0).edit();
                editor.putBoolean("comprado", true);
                editor.apply();
            }
            if (payment.article.equals("VIDEO ID")) {
                SharedPreferences.Editor editor;
                editor = payment.getApplicationContext().getSharedPreferences("compra_videoID?", 0).edit();
                editor.putBoolean("comprado", true);
                editor.apply();
            }
            // Posts DownloadLaunchTask kind 2, which opens the screen for the same article; the
            // payment dialog is not dismissed on this path.
            payment.runOnUiThread(new DownloadLaunchTask(payment, DownloadLaunchTask.KIND_PAYMENT_COMPLETE));

        } else if (paymentResult instanceof PaymentResult.Canceled) {
            feedback = "El pago se ha cancelado";
            payment.paymentDialog.dismiss();

        } else if (paymentResult instanceof PaymentResult.Failed) {
            // The Stripe error message is appended, and the error text, retry button and error
            // tick are made visible.
            feedback = "Ha ocurrido un error durante el pago: " + ((PaymentResult.Failed) paymentResult).getThrowable().getMessage();
            payment.paymentDialog.dismiss();
            payment.findViewById(R.id.pago_errores1).setVisibility(View.VISIBLE);
            payment.findViewById(R.id.boton_reintentar).setVisibility(View.VISIBLE);
            payment.findViewById(R.id.tick_error).setVisibility(View.VISIBLE);
        }
        Log.d("Striperesult", feedback);
        // Runs for every outcome, completion included, so the title and message are updated even
        // when the download screen is about to open.
        final TextView titulo_datos = payment.findViewById(R.id.titulo_datos);
        final TextView error = payment.findViewById(R.id.pago_errores);
        titulo_datos.setText("INFORMACIÓN SOBRE SU PAGO:");
        titulo_datos.setTextColor(payment.getResources().getColor(R.color.red));
        error.setText(feedback);
        final Button retry = payment.findViewById(R.id.boton_reintentar);
        retry.setOnClickListener(new PaymentDialogClickListener(payment, 3));
    }
}
