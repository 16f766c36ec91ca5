// Stand-in for Stripe's AddPaymentMethodListAdapter (com.stripe.android.view): a(...) is its row-click
// handler, which keeps the clicked row.
package com.stripe.android.view;

import android.view.View;

public class AddPaymentMethodListAdapter {
    private Object clickedHolder;

    public static void a(AddPaymentMethodListAdapter adapter, Object viewHolder, View view) {
        adapter.clickedHolder = viewHolder;
    }
}
