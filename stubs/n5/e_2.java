// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated n5.e_2): the result of a product query.
package n5;

import java.util.ArrayList;

public interface e_2 {
    void a(d_2 result, ArrayList skuDetails);
}
