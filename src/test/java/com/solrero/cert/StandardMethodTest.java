package com.solrero.cert;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;

import com.solrero.midni.R;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher;

import org.bouncycastle.asn1.ASN1Primitive;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;

/** The standard method: download check on the FNMT site, payment, the PKCS#12 file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertTestSupport.FakeFnmtSite.class)
public class StandardMethodTest {
    private static final String PRE = "/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&";
    private String key;

    @Before
    public void setUp() throws Exception {
        localSite();
        key = newKeyStore();
    }

    /** The key pair the request step (paso1) keeps. */
    private MainActivity2 downloadForm(MainActivity2 form) {
        localSite();
        form.getPreferences(0).edit().putString("key1", key).apply();
        form.getSharedPreferences(MainActivity2.COUNTER, 0).edit().putInt("contador", 2).apply();
        type(form, R.id.userIdNumber, "12345678Z");
        type(form, R.id.userSurname, "GARCIA");
        type(form, R.id.userRequestCode, "123456789");
        click(form, "DESCARGAR CERTIFICADO");
        press(BUTTON_POSITIVE);
        form.dialog.findViewById(R.id.framme_inferior).performClick();
        idle();
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download(PRE));
        return form;
    }

    private static MainActivity2 paso3() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class).putExtra("donde", "paso3");
        return start(MainActivity2.class, intent);
    }

    @Test
    public void paidDownloadWritesOnePkcs12() throws Exception {
        Splash_cert splash = start(Splash_cert.class);
        click(splash, "SOLICITAR CERTIFICADO");
        SeleccionMetodo methods = follow(splash, SeleccionMetodo.class);
        assertNull("the method screen opens once", nextScreen(splash));
        click(methods, "MÉTODO ESTÁNDAR (PRESENCIAL)");
        Inicio2 hub = follow(methods, Inicio2.class);
        click(hub, "PASO 3: DESCARGAR CERTIFICADO");
        press(BUTTON_POSITIVE);
        MainActivity2 form = downloadForm(follow(hub, MainActivity2.class));
        FakeFnmtSite.answer("valido", "true");
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/DescargaCertificados/validarDescarga.do"));
        FakeFnmtSite.answer("userCertAsB64", "\"" + certFor(key) + "\"");
        PagoStripe_cert pay = follow(form, PagoStripe_cert.class);
        assertEquals(599L, pay.priceCents);

        StripePaymentLauncher.completeNextPayment();
        payByCard(pay);
        SharedPreferences bought = pay.getSharedPreferences("compra_standar?", 0);
        assertTrue(bought.getBoolean("comprado", false));
        DescargarCertificadoEstandar download = follow(pay, DescargarCertificadoEstandar.class);
        follow(download, DescargaOk.class);
        assertFalse(bought.getBoolean("comprado", true));

        byte[] pfx = Files.readAllBytes(new File(certFolder(), "Cert_12345678Z_123456789.pfx").toPath());
        ASN1Primitive.fromByteArray(pfx); // one PKCS#12, nothing after it
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(pfx), "12345678Z".toCharArray());
        String alias = store.aliases().nextElement();
        assertTrue(alias.equalsIgnoreCase("CERTIFICADO 12345678Z"));
        assertNotNull(store.getKey(alias, "12345678Z".toCharArray()));
    }

    @Test
    public void refusedChecksShowTheErrorScreens() throws Exception {
        MainActivity2 form = downloadForm(paso3());
        FakeFnmtSite.answer("valido", "false");
        assertNotNull(form.findViewById(R.id.toolbar1)); // error_descarga_presencial
        assertNull(form.findViewById(R.id.web_view));

        form = downloadForm(paso3());
        FakeFnmtSite.answer("valido", "true");
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/DescargaCertificados/validarDescarga.do"));
        FakeFnmtSite.answer("outerHTML", "<body>El código de solicitud y el NIF no están asociados</body>");
        assertNull(form.findViewById(R.id.web_view));

        form = downloadForm(paso3());
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/DescargaCertificados/validarDescarga.do"));
        FakeFnmtSite.answer("userCertAsB64", "\"" + certFor(newKeyStore()) + "\""); // another key pair's certificate
        assertEquals("123456789", ((android.widget.TextView) form.findViewById(R.id.texto_codigo)).getText().toString());
        assertNull(nextScreen(form));
    }

    @Test
    public void unpaidOrFailedPaymentBuysNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagoStripe_cert.class)
                .putExtra("articulo", "ESTANDAR").putExtra("precio", "5,99€").putExtra("precio_long", 599L);
        PagoStripe_cert pay = start(PagoStripe_cert.class, intent);
        payByCard(pay); // the stand-in answers Canceled
        assertFalse(pay.paymentDialog.isShowing());
        StripePaymentLauncher.failNextPayment(new IllegalStateException("tarjeta rechazada"));
        pay = start(PagoStripe_cert.class, intent);
        payByCard(pay);
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.boton_reintentar).getVisibility());
        assertFalse(pay.getSharedPreferences("compra_standar?", 0).getBoolean("comprado", false));
        assertNull(nextScreen(pay));
    }

    @Test
    public void failedWriteEndsOnTheErrorScreen() throws Exception {
        paidStandardCertificate();
        certFolder().getParentFile().mkdirs();
        Files.write(certFolder().toPath(), new byte[0]); // a file where the Certificados folder goes
        DescargarCertificadoEstandar download = start(DescargarCertificadoEstandar.class);
        assertEquals("ErrorDescargaPago", nextScreen(download));
        assertTrue(download.getSharedPreferences("compra_standar?", 0).getBoolean("comprado", false));
    }

    @Test
    public void requestSendsTheNewKeyAndReportsTheSite() throws Exception {
        Inicio2 hub = start(Inicio2.class);
        click(hub, "PASO 1: SOLICITAR CERTIFICADO");
        MainActivity2 form = follow(hub, MainActivity2.class);
        type(form, R.id.userIdNumber, "12345678Z");
        click(form, "SOLICITAR CERTIFICADO");
        assertEquals("Por favor, escriba su primer apellido", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(form, R.id.userSurname, "GARCIA");
        type(form, R.id.userEmail, "juan@example.com");
        click(form, "SOLICITAR CERTIFICADO");
        waitFor(() -> form.webView);
        assertNotNull(form.getPreferences(0).getString("key1", null));
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/SolicitudWebCert/presolicitar.do?ID_CASO=68&APPID=PRESOLICITUD"));
        assertTrue(FakeFnmtSite.scripts.contains("document.querySelector(\"#NIF_SG\").value=\"12345678Z\";"));
        assertTrue(FakeFnmtSite.scripts.stream().anyMatch(js -> js.contains(app.cert.handlers.KeyStoreGenerator.certRequest)));
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/SolicitudWebCert/guardarpresolicitud.do"));
        FakeFnmtSite.answer("outerHTML", "<body>" + app.cert.handlers.HtmlCaptureCallback.REQUEST_DONE + "</body>");
        assertEquals("¡MUY IMPORTANTE!", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/SolicitudWebCert/guardarpresolicitud.do"));
        FakeFnmtSite.answer("outerHTML", "<body>Error</body>");
        assertEquals("¡ERROR DE SOLICITUD!", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
    }
}
