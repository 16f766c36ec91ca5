/*
 * Handles the two billing callbacks for the standard-payment screen and acts only when the
 * result's b field is 0. a() builds a ProductListAdapter over the returned list and posts it with
 * code 16 to the UI thread. b() posts a deferred action with code 3.
 */
package app.cert.handlers;

import com.solrero.cert.PagoEstandar;

import java.util.ArrayList;

public final class StandardPaymentBillingListener implements n5.e_2, n5.h_2 {
    public final PagoEstandar activity;

    public StandardPaymentBillingListener(PagoEstandar activity) {
        this.activity = activity;
    }

    @Override
    public final void a(n5.d_2 billingResult, ArrayList list) {
        PagoEstandar pe = activity;
        if (billingResult.b == 0) {
            n5.a_2 billingManager = pe.billingClient;
            ProductListAdapter productListAdapter = new ProductListAdapter();
            productListAdapter.activity = pe;
            productListAdapter.skuDetails = list;
            // Unlike the direct-payment listener, this stores the client without a cast.
            productListAdapter.billingClient = billingManager;
            pe.runOnUiThread(new app.common.BitmapUpdate(16, pe, productListAdapter));
        }
    }

    @Override
    public final void b(n5.d_2 billingResult) {
        PagoEstandar pe = activity;
        if (billingResult.b == 0) {
            pe.runOnUiThread(new DeferredActionRunnable(pe, 3));
        }
    }
}
