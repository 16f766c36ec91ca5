// Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api): told how a
// purchase flow ended (response code 0 = paid, 1 = cancelled by the user) and what was bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(n5.d_2 result, List<SkuDetails> purchases);
}
