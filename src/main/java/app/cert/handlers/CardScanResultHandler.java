/*
 * Receives the outcome of a card scan sheet and handles each of its three result kinds. A cancel
 * prints its reason to standard output and a failure logs its error message. A completed scan
 * shows the activity's payment dialog, animates its card panel and copies the scanned card number
 * into the dialog's card widget.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.RelativeLayout;

import com.solrero.cert.PagoStripe_cert;
import com.solrero.midni.R;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;
import com.stripe.android.view.CardMultilineWidget;

import java.util.Objects;

public final class CardScanResultHandler implements CardScanSheet.CardScanResultCallback {

    public final PagoStripe_cert activity;

    public CardScanResultHandler(PagoStripe_cert activity) {
        this.activity = activity;
    }

    @Override
    public final void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
        int defaultCode = PagoStripe_cert.defaultCode;
        if (cardScanSheetResult instanceof CardScanSheetResult.Canceled) {
            CardScanSheetResult.Canceled object = (CardScanSheetResult.Canceled) cardScanSheetResult;
            System.out.println(object.getReason());
        } else if (cardScanSheetResult instanceof CardScanSheetResult.Failed) {
            String message = ((CardScanSheetResult.Failed) cardScanSheetResult).getError().getMessage();
            // A failure whose error has no message throws NullPointerException here, so nothing is
            // logged for it.
            Objects.requireNonNull(message);
            Log.e("Stripe card scan", message);
        } else if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
            String pan = ((CardScanSheetResult.Completed) cardScanSheetResult).getScannedCard().getPan();
            activity.paymentDialog.show();
            RelativeLayout dialogCard = activity.paymentDialog.findViewById(R.id.dialog_card);
            // Scales the card panel from 90% to full size over 700 ms; with no repeat count set,
            // it runs once.
            ValueAnimator anim = ValueAnimator.ofFloat(0.9f, 1);
            anim.setDuration(700);
            anim.addUpdateListener(new ScaleAnimationListener(dialogCard, 5));
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.start();
            CardMultilineWidget ml = activity.paymentDialog.findViewById(R.id.cardMultiLineWidget);
            ml.setCardNumber(pan);
            // The postal code is made optional, so the prefilled card can be completed without
            // one.
            ml.setPostalCodeRequired(false);
        }
    }
}
