package com.solrero.cert;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.solrero.midni.R;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

import java.io.File;

/** The direct method (DNIe): request keys, form checks, the DNIe read, the download and its payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertTestSupport.FakeFnmtSite.class)
public class DirectMethodTest {
    private static final String PRE = "/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&";

    @Before
    public void setUp() {
        localSite();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the raw sounds
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // one external storage, as on a device (Robolectric keeps the public folders elsewhere)
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.resetStaticState();
        ShadowNfcAdapter.reset();
    }

    @Test
    public void paidDirectDownload() throws Exception {
        String key = newKeyStore();
        RuntimeEnvironment.getApplication().getSharedPreferences("solicitud_ok", 0).edit().putBoolean("ok?", true).apply();
        Inicio hub = start(Inicio.class);
        hub.findViewById(R.id.card4).performClick();
        press(BUTTON_POSITIVE);
        WebViewActivity web = follow(hub, WebViewActivity.class);
        web.getPreferences(0).edit().putString("key1", key).apply(); // kept by the request
        web.getSharedPreferences("contador", 0).edit().putInt("contador", 2).apply();
        type(web, R.id.userIdNumber, "12345678Z");
        type(web, R.id.userSurname, "GARCIA");
        type(web, R.id.userRequestCode, "123456789");
        web.findViewById(R.id.descargar).performClick();
        web.myDialog.findViewById(R.id.framme_inferior).performClick();
        idle();
        FakeFnmtSite.loaded(web.webView, CertEndpoints.download(PRE));
        FakeFnmtSite.answer("valido", "true");
        FakeFnmtSite.loaded(web.webView, CertEndpoints.download("/DescargaCertificados/validarDescarga.do"));
        FakeFnmtSite.answer("userCertAsB64", "\"" + certFor(key) + "\"");
        PagoStripe_cert pay = follow(web, PagoStripe_cert.class);
        assertEquals(899L, pay.priceCents);
        StripePaymentLauncher.completeNextPayment();
        payByCard(pay);
        assertTrue(pay.getSharedPreferences("compra_dni_realizada?", 0).getBoolean("comprado", false));
        DescargarCertificadoDirecto download = follow(pay, DescargarCertificadoDirecto.class);
        follow(download, DescargaOk.class);
        assertTrue(new File(certFolder(), "Cert_12345678Z_123456789.pfx").isFile()); // the folder is made by the download screen
    }

    /** The DNIe's signing certificate and key, as the card gives them (valid until tomorrow). */
    private static java.security.KeyStore dnieKeys(long validFor) throws Exception {
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12", new org.spongycastle.jce.provider.BouncyCastleProvider());
        store.load(null, null);
        String stored = newKeyStore();
        java.security.KeyPair pair = crypto.KeyPairLoader.load(new java.io.ByteArrayInputStream(android.util.Base64.decode(stored, 0)),
                app.cert.handlers.KeyStoreGenerator.PASSWORD.toCharArray());
        java.security.cert.Certificate cert = java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(android.util.Base64.decode(
                        certFor(stored, new java.util.Date(System.currentTimeMillis() + validFor)), 0)));
        store.setKeyEntry("CertFirmaDigital", pair.getPrivate(), null, new java.security.cert.Certificate[]{cert});
        return store;
    }

    private static es.gob.jmulticard.card.baseCard.mrtd.MrtdCard dnie() {
        de.tsenger.androsmex.mrtd.DG13 dg13 = new de.tsenger.androsmex.mrtd.DG13();
        dg13.c = "GARCIA";
        dg13.a = "LOPEZ";
        dg13.b = "JUAN";
        dg13.d = "12345678Z";
        dg13.h = "C. MAYOR 1";
        dg13.i = "MADRID";
        dg13.j = "MADRID";
        de.tsenger.androsmex.mrtd.DG1_Dnie dg1 = new de.tsenger.androsmex.mrtd.DG1_Dnie();
        dg1.b = "nat";
        dg1.d.put("nat", "ESP");
        return new es.gob.jmulticard.card.baseCard.mrtd.MrtdCard(dg1, null, null, dg13, null, null);
    }

    @Test
    public void requestWithTheDnie() throws Exception {
        Inicio hub = start(Inicio.class);
        hub.findViewById(R.id.card1).performClick();
        CodigoCan canScreen = follow(hub, CodigoCan.class);
        type(canScreen, R.id.editTextCAN, "123456");
        canScreen.findViewById(R.id.btnDNIe).performClick();
        WebViewActivity web = follow(canScreen, WebViewActivity.class);
        ((android.widget.CheckBox) web.findViewById(R.id.checkBox1)).setChecked(true);
        web.findViewById(R.id.boton_solicitar).performClick();
        waitFor(() -> web.findViewById(R.id.btnAcept));
        type(web, R.id.cp, "2800");
        web.findViewById(R.id.btnAcept).performClick();
        assertEquals("El código postal debe tener 5 dígitos", ShadowToast.getTextOfLatestToast());
        type(web, R.id.cp, "28001");
        type(web, R.id.email, "juan@");
        web.findViewById(R.id.btnAcept).performClick();
        assertEquals("El formato de email que ha introducido no es válido", ShadowToast.getTextOfLatestToast());
        type(web, R.id.email, "juan@example.com");
        web.findViewById(R.id.btnAcept).performClick();
        type(web, R.id.password_edit20, "clave-dnie");
        web.findViewById(R.id.btnSumitPass).performClick();
        assertFalse(web.getSharedPreferences("dnie", 0).contains("pass") || web.getSharedPreferences("passcap", 0).contains("passcap"));
        web.findViewById(R.id.lectura_dni).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        web.getSharedPreferences("dnie", 0).edit().putString("directo", "si").commit();
        assertEquals("clave-dnie", new String(web.passwordDialog.showPasswordDialog(-1))); // the direct read gets it
        NFCCommReaderFragment.presentCard("123456", dnie(), dnieKeys(86400000L), "clave-dnie");
        idle();
        WebView page = web.webCertManager.webView;
        assertEquals(CertEndpoints.request("/SolicitudWebCert/solicitar.do?ID_CASO=68&APPID=SOLICITUD_WEB&"), shadowOf(page).getLastLoadedUrl());
        FakeFnmtSite.loaded(page, shadowOf(page).getLastLoadedUrl());
        FakeFnmtSite.answer("challenge", "\"reto\"");
        FakeFnmtSite.answer("keygen", "null"); // the SPKAC is in the form
        assertTrue(FakeFnmtSite.scripts.contains("enviaClaves();"));
        FakeFnmtSite.loaded(page, CertEndpoints.request("/SolicitudWebCert/guardarpresolicitud.do"));
        FakeFnmtSite.answer("SG_1_1", "\"12345678Z\"");
        FakeFnmtSite.answer("SG_1_3", "\"GARCIA\"");
        assertTrue(FakeFnmtSite.scripts.contains("document.getElementById('SG_36_10').value=\"28001\";"));
        assertTrue(FakeFnmtSite.scripts.contains("document.getElementById('SG_36_7').value=\"C MAYOR 1\";")); // the DNIe's address, no dots
        FakeFnmtSite.loaded(page, CertEndpoints.request("/SolicitudWebCert/confirmarcaso.do"));
        Object signPipe = shadowOf(page).getJavascriptInterface("signPipe");
        String[] signed = new String[1];
        Thread bridge = new Thread(() -> { // the page's call comes on the WebView's bridge thread
            try {
                signed[0] = (String) signPipe.getClass().getMethod("signText", String.class, String.class).invoke(signPipe, "texto a firmar", "auto");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        bridge.start();
        waitFor(() -> dialog() != null && dialog().isShowing() ? dialog().findViewById(R.id.password_edit20) : null); // the DNIe asks its password
        ((android.widget.TextView) dialog().findViewById(R.id.password_edit20)).setText("clave-dnie");
        press(BUTTON_POSITIVE);
        bridge.join(30000);
        assertNotNull(signed[0]);
        FakeFnmtSite.loaded(page, CertEndpoints.request("/SolicitudWebCert/guardarpeticion.do"));
        assertTrue(web.getSharedPreferences("solicitud_ok", 0).getBoolean("ok?", false));
        assertEquals("SolicitudOk", nextScreen(web));
    }

    @Test
    public void dnieReadRefusals() throws Exception {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("donde", "paso1").putExtra("com.solrero.certificado_digital.CAN", "123456");
        WebViewActivity web = start(WebViewActivity.class, intent);
        web.getPreferences(0).edit().putString("key1", newKeyStore()).apply(); // the request's keys
        web.getSharedPreferences("contador", 0).edit().putInt("contador", 2).apply();
        new app.cert.handlers.WebViewButtonListener(web, 6).onClick(null); // LEER DNIe
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        NFCCommReaderFragment.presentCard("654321", dnie(), dnieKeys(86400000L), "clave-dnie"); // another card
        idle();
        assertNull(shadowOf(web.webCertManager.webView).getLastLoadedUrl());
        NFCCommReaderFragment.presentCard("123456", dnie(), dnieKeys(-2 * 86400000L), "clave-dnie"); // its certificates expired
        idle();
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("CADUCADOS"));
        press(BUTTON_POSITIVE);
        assertEquals("Ayuda", nextScreen(web));
        assertNull(shadowOf(web.webCertManager.webView).getLastLoadedUrl());
    }

    @Test
    public void anEarlierRequestOffersItsDownload() {
        RuntimeEnvironment.getApplication().getSharedPreferences("solicitud_correcta", 0).edit().putString("solicitud", "ok").apply();
        WebViewActivity web = start(WebViewActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("donde", "paso1"));
        ((android.widget.CheckBox) web.findViewById(R.id.checkBox1)).setChecked(true);
        web.findViewById(R.id.boton_solicitar).performClick();
        press(android.content.DialogInterface.BUTTON_NEGATIVE); // DESCARGAR CERTIFICADO
        assertNotNull(web.findViewById(R.id.descargar));
    }
}
