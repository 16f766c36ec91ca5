// Stand-in for Stripe's ShippingMethodAdapter (com.stripe.android.view): a(...) is its row-click handler,
// which selects the clicked shipping method.
package com.stripe.android.view;

import android.view.View;

public class ShippingMethodAdapter {
    private ShippingMethodViewHolder selected;

    public static void a(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
        adapter.selected = holder;
    }

    /** One shipping-method row. */
    public static class ShippingMethodViewHolder {
    }
}
