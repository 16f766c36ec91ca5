package com.solrero.cert;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;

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
}
