// Stand-in for Play Billing's BillingFlowParams.Builder (renamed shared.ParamsBuilder; p.o1_2 under the name
// other callers use), an obfuscated holder whose slots callers fill per use: for a purchase, value = the
// products and container = subscription-update options, and build() makes the params; elsewhere a
// queue (container) saved under a key into preferences with a separator (value).
package shared;

import java.util.List;

import billing.PurchaseParams;

public class ParamsBuilder {
    public Object value;
    public Object container;
    public Object preferences;
    public Object key;

    public PurchaseParams build() {
        return new PurchaseParams((List) value);
    }
}
