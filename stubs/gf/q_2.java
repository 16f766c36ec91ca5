// Stand-in for Play Billing's subscription-update options of BillingFlowParams (obfuscated gf.q_2).
package gf;

public class q_2 {
    public boolean a;
}
