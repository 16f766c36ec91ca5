// Stand-in for Play Billing's BillingFlowParams.Builder (renamed shared.ParamsBuilder; p.o1_2 under the
// name other callers use): value = the products, container = subscription-update options.
package shared;

import java.util.ArrayList;

import billing.PurchaseParams;
import subscription.SubscriptionOptions;

public class ParamsBuilder {
    public ArrayList value;
    public SubscriptionOptions container;

    public PurchaseParams build() {
        return new PurchaseParams(value);
    }
}
