// Stand-in for Play Billing's BillingFlowParams.Builder (obfuscated p.o1_2): e = the products,
// f = subscription-update options; a() builds the params.
package p;

import java.util.ArrayList;

import billing.PurchaseParams;

public class o1_2 {
    public ArrayList e;
    public gf.q_2 f;

    public PurchaseParams a() {
        return new PurchaseParams(e);
    }
}
