// Stand-in for Stripe's StripePaymentLauncher (com.stripe.android.payments.paymentlauncher). No payment is
// made: each confirmation ends Canceled, posted on the main looper, unless a test's own call to
// completeNextPayment() or failNextPayment(error) decides how the next one ends.
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public class StripePaymentLauncher implements PaymentLauncher {
    private static PaymentResult next;

    private final PaymentResultCallback callback;

    public StripePaymentLauncher(PaymentResultCallback callback) {
        this.callback = callback;
    }

    /** Lets the next confirmation end Completed (a test's call). */
    public static void completeNextPayment() {
        next = new PaymentResult.Completed();
    }

    /** Lets the next confirmation end Failed with the given error (a test's call). */
    public static void failNextPayment(Throwable error) {
        next = new PaymentResult.Failed(error);
    }

    @Override
    public void confirm(ConfirmPaymentIntentParams params) {
        final PaymentResult result = next != null ? next : new PaymentResult.Canceled();
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentResult(result));
    }
}
