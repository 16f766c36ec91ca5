package com.solrero.cert;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.billingclient.api.SkuDetails;
import com.solrero.midni.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import billing.BillingConnection;

/** In-app purchase of a download (PagoDirecto, PagoEstandar) through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @After
    public void tearDown() {
        BillingConnection.setProducts(null);
    }

    private static void buyRow(Activity screen) {
        press(BUTTON_POSITIVE); // CONTINUAR: the products are asked for
        idle();
        ViewGroup list = screen.findViewById(R.id.recycler_product_directo);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void aPaidPurchaseOpensTheDownload() throws Exception {
        BillingConnection.setProducts(Arrays.asList(
                new SkuDetails("{\"productId\":\"certificado_digital_directo\",\"title\":\"Descarga directa\"}"),
                new SkuDetails("{\"productId\":\"certificado_digital_estandar\",\"title\":\"Descarga estándar\"}")));
        PagoDirecto direct = start(PagoDirecto.class);
        buyRow(direct); // the stand-in answers cancelled
        assertNull(nextScreen(direct));

        PagoEstandar standard = start(PagoEstandar.class);
        assertNull("nothing is bought before the row is chosen", nextScreen(standard));
        BillingConnection.payNextPurchase();
        buyRow(standard);
        assertEquals("DescargarCertificadoEstandar", nextScreen(standard));
    }

    @Test
    public void aPaidDownloadIsOfferedOnReturn() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("compra_standar?", 0).edit().putBoolean("comprado", true).apply();
        Splash_cert splash = start(Splash_cert.class);
        assertEquals("¡DESCARGA DISPONIBLE!", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
        press(BUTTON_POSITIVE);
        assertEquals("DescargarCertificadoEstandar", nextScreen(splash));
    }

    @Test
    public void thePaidDownloadOptionNeedsARecordedPurchase() {
        SeleccionMetodo methods = start(SeleccionMetodo.class);
        click(methods, "DESCARGAR CERTIFICADO PAGADO");
        assertEquals("ACEPTAR", dialog().getButton(BUTTON_POSITIVE).getText().toString());
        press(BUTTON_POSITIVE);
        assertNull("nothing paid: no download", nextScreen(methods));

        methods.getSharedPreferences("compra_standar?", 0).edit().putBoolean("comprado", true).apply();
        click(methods, "DESCARGAR CERTIFICADO PAGADO");
        assertNotEquals(android.view.View.VISIBLE, dialog().getButton(BUTTON_POSITIVE).getVisibility()); // DIRECTO: not paid
        press(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertEquals("DescargarCertificadoEstandar", nextScreen(methods));
    }

    @Test
    public void aScannedCardPays() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PagoStripe_cert.class)
                .putExtra("articulo", "DIRECTO").putExtra("precio", "8,99€").putExtra("precio_long", 899L);
        PagoStripe_cert pay = start(PagoStripe_cert.class, intent);
        com.stripe.android.stripecardscan.cardscan.CardScanSheet.scanNext("4242424242424242");
        find(pay.paymentDialog.getWindow().getDecorView(), "ESCANEAR TARJETA").performClick();
        idle();
        ViewGroup card = pay.paymentDialog.findViewById(R.id.cardMultiLineWidget);
        assertEquals("4242424242424242", ((android.widget.TextView) card.getChildAt(0)).getText().toString());
        ((android.widget.TextView) card.getChildAt(1)).setText("12/40");
        ((android.widget.TextView) card.getChildAt(2)).setText("123");
        com.stripe.android.payments.paymentlauncher.StripePaymentLauncher.completeNextPayment();
        pay.payButton.performClick();
        idle();
        assertTrue(pay.getSharedPreferences("compra_dni_realizada?", 0).getBoolean("comprado", false));
        assertEquals("DescargarCertificadoDirecto", nextScreen(pay));
    }
}
