// Stand-in for Play Billing's subscription-update options of BillingFlowParams (renamed
// subscription.SubscriptionOptions; the same as gf.q_2 under the name other callers use).
package subscription;

public class SubscriptionOptions {
    public boolean enabled;
}
