// Stand-in for a Google Pay status marker (renamed).
package payments;

public final class PaymentStatus {
    public static final int LOADED = 1;

    private PaymentStatus() {
    }
}
