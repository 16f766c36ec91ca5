// Stand-in for Play Billing's BillingClientStateListener (renamed billing.ConnectionListener).
package billing;

public interface ConnectionListener {
    void onBillingSetupFinished(BillingResponse result);

    void onBillingServiceDisconnected();
}
