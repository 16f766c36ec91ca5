// Stand-in for Play Billing's BillingResult (obfuscated n5.d_2): the response code in b (0 = OK,
// 1 = user cancelled, ...).
package n5;

public class d_2 {
    public final int b;

    public d_2(int responseCode) {
        this.b = responseCode;
    }
}
