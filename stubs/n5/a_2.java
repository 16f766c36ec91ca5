// Stand-in for Play Billing's BillingClient (obfuscated n5.a_2): b() = isReady, c() = launchBillingFlow,
// d() = querySkuDetailsAsync. The working stand-in is billing.BillingConnection.
package n5;

import android.app.Activity;

import billing.PurchaseParams;

public abstract class a_2 {

    public abstract boolean b();

    public abstract d_2 c(Activity activity, PurchaseParams params);

    public abstract void d(g_2 params, e_2 listener);
}
