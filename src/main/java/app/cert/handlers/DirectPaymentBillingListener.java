/*
 * Receives two billing callbacks for the direct-payment screen and acts only when the result's b
 * field is 0. a() wraps the returned list in a ProductAdapter tied to the screen and its billing
 * client, then posts it to the UI thread. b() posts a deferred action with code 2. For any other b
 * value, both methods do nothing.
 */
package app.cert.handlers;

import com.solrero.cert.PagoDirecto;

import java.util.ArrayList;

public final class DirectPaymentBillingListener implements n5.e_2, n5.h_2 {
    public final PagoDirecto activity;

    public DirectPaymentBillingListener(PagoDirecto activity) {
        this.activity = activity;
    }

    @Override
    public final void a(n5.d_2 billingResult, ArrayList list) {
        PagoDirecto pagoDirecto = activity;
        if (billingResult.b == 0) {
            n5.a_2 billingManager = pagoDirecto.billingClient;
            ProductAdapter productAdapter = new ProductAdapter();
            productAdapter.activity = pagoDirecto;
            productAdapter.items = list;
            // The cast throws ClassCastException if the screen's billing client is not a
            // billing.BillingManager.
            productAdapter.billingHelper = (billing.BillingManager) billingManager;
            // runOnUiThread hands the work to the main thread, so this callback may arrive on any
            // thread.
            pagoDirecto.runOnUiThread(new app.common.BitmapUpdate(15, pagoDirecto, productAdapter));
        }
    }

    @Override
    public final void b(n5.d_2 billingResult) {
        PagoDirecto pe = activity;
        if (billingResult.b == 0) {
            pe.runOnUiThread(new DeferredActionRunnable(pe, 2));
        }
    }
}
