// Stand-in for Play Billing's BillingFlowParams (renamed billing.PurchaseParams): the products to buy.
package billing;

import java.util.ArrayList;
import java.util.List;

public class PurchaseParams {
    public final List skuDetails;

    public PurchaseParams(List skuDetails) {
        this.skuDetails = skuDetails == null ? new ArrayList() : new ArrayList(skuDetails);
    }
}
