// Stand-in for Play Billing's BillingClient under the name some callers use (renamed billing.BillingManager;
// n5.a_2 under its other name): launchPurchaseFlow is launchBillingFlow.
package billing;

import android.app.Activity;

public abstract class BillingManager extends n5.a_2 {

    public n5.d_2 launchPurchaseFlow(Activity activity, PurchaseParams params) {
        return c(activity, params);
    }
}
