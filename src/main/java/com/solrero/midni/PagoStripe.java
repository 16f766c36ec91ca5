package com.solrero.midni;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.view.CardMultilineWidget;

import java.util.Objects;

/**
 * Card payment with Stripe (the DNI wallet's twin of the certificate flow's payment screen; nothing
 * in the app opens it yet). The caller gives the article ("articulo"), its price as text ("precio")
 * and the payment intent to confirm ("publishable_key", "client_secret"). The card form
 * (dialog_pago_stripe) confirms the intent; a completed payment closes the screen with RESULT_OK,
 * a failed one offers a retry, a cancelled one closes it.
 */
public class PagoStripe extends AppCompatActivity {
    String article, priceText, clientSecret;
    PaymentLauncher paymentLauncher;
    AlertDialog paymentDialog;
    Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_stripe);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        article = getIntent().getStringExtra("articulo");
        priceText = getIntent().getStringExtra("precio");
        clientSecret = getIntent().getStringExtra("client_secret");
        ((TextView) findViewById(R.id.titulo_datos)).setText("PAGO: " + article + " (" + priceText + ")");
        findViewById(R.id.tick_error).setVisibility(View.GONE);
        findViewById(R.id.pago_errores).setVisibility(View.GONE);
        findViewById(R.id.pago_errores1).setVisibility(View.GONE);
        findViewById(R.id.boton_reintentar).setOnClickListener(v -> showPaymentDialog());
        paymentLauncher = PaymentLauncher.create(this, getIntent().getStringExtra("publishable_key"), null, this::onPaymentResult);
        showPaymentDialog();
    }

    void showPaymentDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_pago_stripe, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        CardMultilineWidget card = dialogView.findViewById(R.id.cardMultiLineWidget);
        payButton = dialogView.findViewById(R.id.payButton);
        dialogView.findViewById(R.id.progreso_procesando).setVisibility(View.GONE);
        dialogView.findViewById(R.id.btn_procesando).setVisibility(View.GONE);
        enablePayButton(this, payButton, card);
        payButton.setOnClickListener(new FormSubmitClickListener(this, card, clientSecret, 1));
        paymentDialog = builder.create();
        paymentDialog.show();
    }

    /** The pay button of the card form, ready for a card. */
    public static void enablePayButton(PagoStripe activity, Button payButton, CardMultilineWidget card) {
        card.setPostalCodeRequired(false);
        payButton.setVisibility(View.VISIBLE);
        payButton.setEnabled(true);
    }

    /** Confirms the payment intent with the card, or asks for the missing card data. */
    public static void onPayClick(PagoStripe activity, CardMultilineWidget card, String clientSecret, View v) {
        PaymentMethodCreateParams params = card.getPaymentMethodCreateParams();
        if (params == null) {
            Toast.makeText(activity, "Por favor, complete todos los campos para procesar el pago", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.paymentLauncher.confirm(ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret));
        activity.paymentDialog.findViewById(R.id.cardMultiLineWidget).setVisibility(View.GONE);
        activity.paymentDialog.findViewById(R.id.payButton).setVisibility(View.GONE);
        activity.paymentDialog.findViewById(R.id.progreso_procesando).setVisibility(View.VISIBLE);
        activity.paymentDialog.findViewById(R.id.btn_procesando).setVisibility(View.VISIBLE);
    }

    void onPaymentResult(PaymentResult result) {
        paymentDialog.dismiss();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setCancelable(false);
        if (result instanceof PaymentResult.Completed) {
            builder.setTitle("¡PAGO REALIZADO!");
            builder.setMessage("Su pago se ha realizado correctamente.");
            builder.setPositiveButton("ACEPTAR", new PagoStripeDialogClickListener(this, 0));
        } else if (result instanceof PaymentResult.Failed) {
            Throwable error = ((PaymentResult.Failed) result).getThrowable();
            findViewById(R.id.tick_error).setVisibility(View.VISIBLE);
            TextView errors = findViewById(R.id.pago_errores);
            errors.setVisibility(View.VISIBLE);
            errors.setText(error == null ? "" : String.valueOf(error.getMessage()));
            builder.setTitle("SE HA PRODUCIDO UN ERROR");
            builder.setMessage("No se ha podido realizar el pago.");
            builder.setPositiveButton("REINTENTAR", new PagoStripeDialogClickListener(this, 1));
        } else {
            builder.setTitle("PAGO CANCELADO");
            builder.setMessage("No se ha realizado ningún cargo.");
            builder.setPositiveButton("ACEPTAR", new PagoStripeDialogClickListener(this, 2));
        }
        builder.show();
    }

    public static void onSuccessDialogClick(PagoStripe activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public static void onErrorDialogClick(PagoStripe activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showPaymentDialog();
    }

    public static void onCancelDialogClick(PagoStripe activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
