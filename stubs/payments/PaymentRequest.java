// Stand-in for Google Pay's PaymentDataRequest (renamed).
package payments;

public class PaymentRequest {
    public String json;
}
