// Stand-in for Stripe's CardScanSheet (com.stripe.android.stripecardscan.cardscan): the camera card scan.
// No camera is used: present() ends Canceled ("UserCanceled"), posted on the main looper, unless a test's
// own call to scanNext(pan) gives the number the next scan reads.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CardScanSheet {

    public interface CardScanResultCallback {
        void onCardScanSheetResult(CardScanSheetResult result);
    }

    private static String nextPan;

    private final CardScanResultCallback callback;

    private CardScanSheet(CardScanResultCallback callback) {
        this.callback = callback;
    }

    public static CardScanSheet create(Activity activity, String publishableKey, CardScanResultCallback callback) {
        return new CardScanSheet(callback);
    }

    /** The card number the next scan reads (a test's call). */
    public static void scanNext(String pan) {
        nextPan = pan;
    }

    public void present() {
        final CardScanSheetResult result = nextPan != null
                ? new CardScanSheetResult.Completed(new CardScanSheetResult.ScannedCard(nextPan))
                : new CardScanSheetResult.Canceled("UserCanceled");
        nextPan = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCardScanSheetResult(result));
    }
}
