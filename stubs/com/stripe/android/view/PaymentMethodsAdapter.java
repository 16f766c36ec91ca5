// Stand-in for Stripe's PaymentMethodsAdapter (com.stripe.android.view): b(...) is its row-click handler,
// which keeps the clicked row as the selected payment method.
package com.stripe.android.view;

import android.view.View;

public class PaymentMethodsAdapter {
    private Object selectedHolder;

    public static void b(PaymentMethodsAdapter adapter, Object viewHolder, View view) {
        adapter.selectedHolder = viewHolder;
    }
}
