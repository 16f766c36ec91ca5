// Stand-in for Stripe's ConfirmPaymentIntentParams (com.stripe.android.model): what confirms a payment
// intent (its client secret) with a new payment method.
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
    public final PaymentMethodCreateParams paymentMethodCreateParams;
    public final String clientSecret;

    private ConfirmPaymentIntentParams(PaymentMethodCreateParams params, String clientSecret) {
        this.paymentMethodCreateParams = params;
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(PaymentMethodCreateParams params, String clientSecret) {
        return new ConfirmPaymentIntentParams(params, clientSecret);
    }
}
