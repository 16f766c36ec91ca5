// Stand-in for Stripe's PaymentMethodCreateParams (com.stripe.android.model): the card details a payment
// method is made from.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    public final String number;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvc;
    public final String postalCode;

    public PaymentMethodCreateParams(String number, int expiryMonth, int expiryYear, String cvc, String postalCode) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.postalCode = postalCode;
    }
}
