// Stand-in for Play Billing's BillingResult as the connection listener gets it (renamed billing.BillingResponse).
package billing;

public class BillingResponse {
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
