/*
 * Handles the buttons of the PagoStripe_cert payment dialog, with the action fixed at
 * construction. Actions 0 and 1 switch from the choice panel to the card panel, label the pay
 * button with the price, rebind it to a new listener with action 4 or 5, widen the dialog and
 * animate the panel; action 1 also opens the card scanner. Action 2 asks the user to confirm
 * cancelling and action 3 restarts the activity with the same price and article. Action 4 runs
 * DownloadLaunchTask 4, and any other action closes the dialog and runs DownloadLaunchTask 3.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrero.cert.PagoStripe_cert;
import com.solrero.midni.R;

import java.util.Objects;

public final class PaymentDialogClickListener implements View.OnClickListener {

    public final PagoStripe_cert activity;
    public final int action;

    public PaymentDialogClickListener(PagoStripe_cert activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.paymentDialog.findViewById(R.id.dialog_pagar).setVisibility(View.GONE);
                activity.paymentDialog.findViewById(R.id.dialog_card).setVisibility(View.VISIBLE);
                // setOnClickListener replaces the previous listener, so tapping this option again
                // rebinds the pay button instead of adding a second handler.
                activity.payButton = activity.paymentDialog.findViewById(R.id.payButton);
                activity.payButton.setText("REALIZAR PAGO: " + activity.priceText);
                activity.payButton.setOnClickListener(new PaymentDialogClickListener(activity, 4));
                Window pago = activity.paymentDialog.getWindow();
                // The dialog spans the full width, and its height follows its content.
                Objects.requireNonNull(pago).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); // ESTABLECE EL TAMAÑO
                RelativeLayout dialogCard = activity.paymentDialog.findViewById(R.id.dialog_card);
                // Scales the card panel from 50% to full size over 700 ms; with no repeat count
                // set, it runs once.
                ValueAnimator anim = ValueAnimator.ofFloat(0.5f, 1);
                anim.setDuration(700);
                anim.addUpdateListener(new ScaleAnimationListener(dialogCard, 6));
                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.start();
                activity.runOnUiThread(new DownloadLaunchTask(activity,0));
                return;
            case 1:
                activity.paymentDialog.findViewById(R.id.dialog_pagar).setVisibility(View.GONE);
                activity.paymentDialog.findViewById(R.id.dialog_card).setVisibility(View.VISIBLE);
                // The scan result arrives later through the sheet's result callback, after the pay
                // button below has been rebound to action 5.
                activity.cardScanSheet.present();
                activity.payButton = activity.paymentDialog.findViewById(R.id.payButton);
                activity.payButton.setText("REALIZAR PAGO: " + activity.priceText);
                activity.payButton.setOnClickListener(new PaymentDialogClickListener(activity, 5));
                Window pago1 = activity.paymentDialog.getWindow();
                Objects.requireNonNull(pago1).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); // ESTABLECE EL TAMAÑO
                RelativeLayout dialogCard1 = activity.paymentDialog.findViewById(R.id.dialog_card);
                ValueAnimator anim1 = ValueAnimator.ofFloat(0.5f, 1);
                anim1.setDuration(700);
                anim1.addUpdateListener(new ScaleAnimationListener(dialogCard1, 7));
                anim1.setRepeatMode(ValueAnimator.REVERSE);
                anim1.start();
                activity.runOnUiThread(new DownloadLaunchTask(activity,1));
                return;
            case 2:
                int defaultCode = PagoStripe_cert.defaultCode;
                com.google.android.material.dialog.MaterialAlertDialogBuilder cancelar = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.AppTheme_Material_AlertDialog);
                cancelar.setTitle("INFORMACIÓN");
                cancelar.setMessage("¿Está seguro que desea cancelar la operación?");
                // "SI" runs DialogActionListener with mode 6; the negative button uses
                // DismissDialogListener with mode 16.
                cancelar.setPositiveButton("SI", new DialogActionListener(activity, 6));
                cancelar.setNegativeButton("CANCELAR", new DismissDialogListener(16));
                cancelar.show();
                break;
            case 3:
                int defaultCode2 = PagoStripe_cert.defaultCode;
                Intent intent = new Intent(activity.getApplicationContext(), PagoStripe_cert.class);
                // FLAG_ACTIVITY_CLEAR_TOP with the same extras restarts the payment screen and
                // clears any activities above an existing instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("precio_long", activity.priceCents);
                intent.putExtra("articulo", activity.article);
                intent.putExtra("precio", activity.priceText);
                activity.startActivity(intent);
                break;
            case 4:
                defaultCode = PagoStripe_cert.defaultCode;
                activity.runOnUiThread(new DownloadLaunchTask(activity,4));
                break;
            default:
                // Serves action 5, set on the pay button for scanned cards, and any other value;
                // the dialog is closed before the task is queued.
                activity.paymentDialog.dismiss();
                activity.runOnUiThread(new DownloadLaunchTask(activity,3));
        }
    }
}
