// Stand-in for Stripe's PaymentLauncher (com.stripe.android.payments.paymentlauncher): confirms a payment
// intent and tells the callback how it ended. No Stripe server is reached: see StripePaymentLauncher.
package com.stripe.android.payments.paymentlauncher;

import android.app.Activity;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public interface PaymentLauncher {

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }

    void confirm(ConfirmPaymentIntentParams params);

    static PaymentLauncher create(Activity activity, String publishableKey, String stripeAccountId, PaymentResultCallback callback) {
        return new StripePaymentLauncher(callback);
    }
}
