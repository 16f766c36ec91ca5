// Stand-in for Stripe's CardScanActivity (com.stripe.android.stripecardscan.cardscan): u(...) ends the scan
// screen.
package com.stripe.android.stripecardscan.cardscan;

import com.stripe.android.stripecardscan.scanui.ScanActivity;

public class CardScanActivity extends ScanActivity {

    public static void u(CardScanActivity activity) {
        activity.finish();
    }
}
