// Stand-in for Play Billing's BillingClient (renamed billing.BillingManager; n5.a_2 is the same client under
// its obfuscated name): b() = isReady, c() = launchBillingFlow (launchPurchaseFlow is the same call),
// d() = querySkuDetailsAsync. The working stand-in is billing.BillingConnection.
package billing;

import android.app.Activity;

public abstract class BillingManager {

    public abstract boolean b();

    public abstract n5.d_2 c(Activity activity, PurchaseParams params);

    public abstract void d(n5.g_2 params, n5.e_2 listener);

    public n5.d_2 launchPurchaseFlow(Activity activity, PurchaseParams params) {
        return c(activity, params);
    }
}
