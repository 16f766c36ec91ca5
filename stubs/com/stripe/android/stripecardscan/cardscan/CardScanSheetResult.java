// Stand-in for Stripe's CardScanSheetResult (com.stripe.android.stripecardscan.cardscan): how a card scan ended.
package com.stripe.android.stripecardscan.cardscan;

public abstract class CardScanSheetResult {

    private CardScanSheetResult() {
    }

    public static final class Completed extends CardScanSheetResult {
        private final ScannedCard scannedCard;

        public Completed(ScannedCard scannedCard) {
            this.scannedCard = scannedCard;
        }

        public ScannedCard getScannedCard() {
            return scannedCard;
        }
    }

    public static final class Canceled extends CardScanSheetResult {
        private final String reason;

        public Canceled(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    public static final class Failed extends CardScanSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    /** The scanned card: its number. */
    public static final class ScannedCard {
        private final String pan;

        public ScannedCard(String pan) {
            this.pan = pan;
        }

        public String getPan() {
            return pan;
        }
    }
}
