// Stand-in for Play Billing's purchase-handled listener (obfuscated n5.h_2): the result of finishing a purchase.
package n5;

public interface h_2 {
    void b(d_2 result);
}
