package com.solrero.cert;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.view.CardMultilineWidget;

import app.cert.handlers.CardScanResultHandler;
import app.cert.handlers.MultiActionClickListener;
import app.cert.handlers.PaymentDialogClickListener;
import app.cert.handlers.PaymentResultHandler;
import app.common.BaseActivity;

/**
 * Card payment (Stripe) of a certificate download. Extras: "articulo" ("DIRECTO", "ESTANDAR",
 * "VIDEO ID"), "precio" (text shown) and "precio_long" (cents). A completed payment marks the
 * purchase and opens the matching download screen.
 */
public class PagoStripe_cert extends BaseActivity {
    public static int defaultCode;
    /** Publishable key handed to the Stripe SDK. */
    public static String publishableKey = System.getProperty("cert.stripeKey", "pk_live");

    public Dialog paymentDialog;
    public Button payButton;
    public String priceText;
    public String article;
    public long priceCents;
    public PaymentLauncher paymentLauncher;
    public CardScanSheet cardScanSheet;
    public SharedPreferences preferences;

    /**
     * Gets the payment intent's client secret for this purchase and arms the pay button to confirm
     * the typed card with it.
     */
    public static void startPayment(PagoStripe_cert activity) {
        String clientSecret = "pi_" + activity.article.replace(' ', '_') + "_" + activity.priceCents + "_secret";
        CardMultilineWidget widget = activity.paymentDialog.findViewById(R.id.cardMultiLineWidget);
        activity.payButton = activity.paymentDialog.findViewById(R.id.payButton);
        activity.payButton.setOnClickListener(new MultiActionClickListener(activity, widget, clientSecret, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_stripe);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        priceCents = getIntent().getLongExtra("precio_long", 0L);
        article = getIntent().getStringExtra("articulo");
        priceText = getIntent().getStringExtra("precio");
        if (article == null) {
            article = "";
        }
        preferences = getSharedPreferences("datos", 0);
        ((TextView) findViewById(R.id.titulo_datos)).setText("PAGO: " + article + " " + priceText);
        findViewById(R.id.boton_reintentar).setOnClickListener(new PaymentDialogClickListener(this, 3));
        paymentLauncher = PaymentLauncher.create(this, publishableKey, null, new PaymentResultHandler(this));
        cardScanSheet = CardScanSheet.create(this, publishableKey, new CardScanResultHandler(this));

        paymentDialog = new Dialog(this);
        paymentDialog.setContentView(R.layout.dialog_pago_stripe);
        paymentDialog.setCancelable(false);
        LinearLayout choose = paymentDialog.findViewById(R.id.dialog_pagar);
        addButton(choose, "PAGAR CON TARJETA: " + priceText, new PaymentDialogClickListener(this, 0));
        addButton(choose, "ESCANEAR TARJETA", new PaymentDialogClickListener(this, 1));
        addButton(choose, "CANCELAR", new PaymentDialogClickListener(this, 2));
        paymentDialog.show();
    }

    private static void addButton(LinearLayout parent, String text, PaymentDialogClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
