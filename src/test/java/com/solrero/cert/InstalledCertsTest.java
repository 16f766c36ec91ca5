package com.solrero.cert;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ClientCertRequest;
import android.widget.ListView;

import com.solrero.midni.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import app.cert.handlers.AliasChooserCallback;
import app.cert.handlers.CertRequestWebViewClient;

/** The downloaded certificates: list, install, share, delete, tutorial and the installed check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstalledCertsTest.DeviceStorage.class)
public class InstalledCertsTest {
    private static final String NAME = "Cert_12345678Z_123456789.pfx";

    /** The public folders inside the external storage, as on a device (Robolectric makes the asked path a folder). */
    @Implements(Environment.class)
    public static class DeviceStorage extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            return type == null ? ShadowEnvironment.getExternalStoragePublicDirectory(null) : new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    private static void openRow(CertificadosDescargados list, int button) {
        ListView files = list.findViewById(R.id.lista_files);
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        idle();
        dialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void aDownloadedCertificateIsInstalledSharedAndDeleted() throws Exception {
        paidStandardCertificate();
        DescargaOk done = follow(start(DescargarCertificadoEstandar.class), DescargaOk.class);
        File pfx = new File(certFolder(), NAME);
        byte[] bytes = Files.readAllBytes(pfx.toPath());
        KeyStore.getInstance("PKCS12").load(new ByteArrayInputStream(bytes), "12345678Z".toCharArray());
        click(done, "INSTALAR / EXPORTAR CERTIFICADO");
        CertificadosDescargados list = follow(done, CertificadosDescargados.class);
        assertEquals(NAME, ((ListView) list.findViewById(R.id.lista_files)).getAdapter().getItem(0));

        openRow(list, R.id.imag_install);
        press(BUTTON_POSITIVE);
        Intent install = shadowOf(list).getNextStartedActivity();
        assertEquals("android.credentials.INSTALL", install.getAction());
        assertArrayEquals(bytes, install.getByteArrayExtra("PKCS12"));

        ComponentName mail = new ComponentName("mail.app", "mail.app.Send");
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("application/x-pkcs12");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(mail, sends);
        openRow(list, R.id.imag_export);
        press(BUTTON_POSITIVE);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(list.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().startsWith("/external/")); // FileProvider's root for the external storage
        assertArrayEquals(bytes, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length())).toPath()));

        openRow(list, R.id.imag_delete);
        press(BUTTON_POSITIVE);
        assertFalse(pfx.exists());
        assertTrue(list.isFinishing());
    }

    @Test
    public void tutorialAndInstalledCheck() {
        CertificadosDescargados list = start(CertificadosDescargados.class);
        click(list, "TUTORIAL: INSTALAR Y EXPORTAR");
        assertNotNull(dialog().findViewById(R.id.boton_tuto_exportar));
        dialog().findViewById(R.id.boton_tuto_instalar).performClick();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.slides));
        click(list, "COMPROBAR CERTIFICADO INSTALADO");
        localSite();
        ComprobarCertificadoInstalado check = follow(list, ComprobarCertificadoInstalado.class);
        assertTrue(shadowOf(check.webView).getLastLoadedUrl().startsWith("http://127.0.0.1"));

        boolean[] cancelled = {false};
        ClientCertRequest request = new ClientCertRequest() {
            public String[] getKeyTypes() { return new String[]{"RSA"}; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 9; }
            public void proceed(PrivateKey key, X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { cancelled[0] = true; }
        };
        CertRequestWebViewClient client = (CertRequestWebViewClient) shadowOf(check.webView).getWebViewClient();
        client.onReceivedClientCertRequest(check.webView, request);
        assertEquals("com.android.keychain.CHOOSER", shadowOf(check).getNextStartedActivity().getAction());
        new AliasChooserCallback(client, request).alias(null); // no certificate chosen
        assertTrue(cancelled[0] && check.loadFailed);
    }

    @Test
    public void theInstalledCheckOpensThePathOfItsUrlExtraOnTheDownloadSite() {
        localSite();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComprobarCertificadoInstalado.class);
        intent.putExtra("url", "/DescargaCertificados/validarDescarga.do");
        ComprobarCertificadoInstalado check = start(ComprobarCertificadoInstalado.class, intent);
        assertEquals("http://127.0.0.1:9/DescargaCertificados/validarDescarga.do", shadowOf(check.webView).getLastLoadedUrl());
    }
}
