package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mrtd.EFCOM;
import mrtd.EFSOD;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LecturaDNIVerificacionTest {
    static final String DNI = "99999999R";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The DNIe as the library reads it for a verified read: the unverified read's data groups (raw bytes
     * too), an EF.SOD whose CMS SignedData a document signer under the test CSCA signed over SHA-1 data
     * group hashes (tampered: DG13's hash is wrong), and the key store with the holder's signing certificate.
     */
    private static Object[] card(boolean expiredSigningCert, boolean tampered) throws Exception {
        MrtdCard base = LecturaDNISinVerificacionTest.dnie(true);
        DG1_Dnie dg1 = base.getDataGroup1();
        dg1.a = new byte[]{0x61, 1, 1};
        DG2 dg2 = base.getDataGroup2();
        dg2.b = new byte[]{0x75, 1, 2};
        DG7 dg7 = base.getDataGroup7();
        dg7.b = new byte[]{0x67, 1, 7};
        DG13 dg13 = base.getDataGroup13();
        dg13.o = new byte[]{0x6D, 1, 13};
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        Map<String, byte[]> hashes = new HashMap<>();
        hashes.put("DG_1", sha1.digest(dg1.a));
        hashes.put("DG_2", sha1.digest(dg2.b));
        hashes.put("DG_7", sha1.digest(dg7.b));
        hashes.put("DG_13", sha1.digest(tampered ? new byte[]{0} : dg13.o));

        KeyPair ds = SoftCard.rsa();
        X509Certificate dsCert = SoftCard.documentSigner(ds);
        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(ds.getPrivate()), dsCert));
        gen.addCertificates(new JcaCertStore(Collections.singletonList(dsCert)));
        // as read from the chip: parsed from its bytes
        SignedData signedData = SignedData.getInstance(ASN1Primitive.fromByteArray(gen.generate(
                new CMSProcessableByteArray(new byte[]{0x30, 0}), true).toASN1Structure().getContent().toASN1Primitive().getEncoded()));

        KeyPair holder = SoftCard.rsa();
        X509Certificate signing = SoftCard.cert("C=ES,CN=AC DNIE 004", "C=ES,CN=ESPAÑOLA ESPAÑOLA CARMEN (FIRMA)",
                holder.getPublic(), holder.getPrivate(), expiredSigningCert ? -2 : 365);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("CertFirmaDigital", signing);
        MrtdCard card = new MrtdCard(dg1, dg2, dg7, dg13, new EFSOD(signedData, hashes), new EFCOM("0107"));
        return new Object[]{card, keyStore};
    }

    /** What the unverified read of the same DNIe left in its preferences. */
    private void earlierUnverifiedRead() {
        app.getSharedPreferences(DNI, 0).edit().putString("nombre", "CARMEN").putString("apellidos", "ESPAÑOLA ESPAÑOLA")
                .putString("dni", DNI).putString("nacionalidad", "ESPAÑOLA").putString("poblacion_provincia", "MADRID / MADRID")
                .putString("fotob_64", Base64.encodeToString(TestImages.jp2(60, 80), Base64.DEFAULT))
                .putString("firmab_64", Base64.encodeToString(TestImages.jp2(80, 30), Base64.DEFAULT)).commit();
    }

    private LecturaDNIVerificacion read(Object[] card) {
        earlierUnverifiedRead();
        Intent start = new Intent(app, LecturaDNIVerificacion.class).putExtra("CAN", "123456").putExtra("numero_dni", DNI);
        LecturaDNIVerificacion screen = Robolectric.buildActivity(LecturaDNIVerificacion.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.password_edit20)).setText("clave1234");
        screen.findViewById(R.id.btnSumitPass).performClick();
        screen.findViewById(R.id.lectura_dni).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NFCCommReaderFragment.presentCard("123456", (MrtdCard) card[0], (KeyStore) card[1]);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void verifiedReadChecksCertificatesAndSodThenStoresTheDocument() throws Exception {
        LecturaDNIVerificacion screen = read(card(false, false));

        assertEquals("clave1234", app.getSharedPreferences("dnie", 0).getString("pass", null));
        assertEquals(DNI, ((TextView) screen.findViewById(R.id.dni_v)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.sn_cnp)).getText().toString().contains("DS MiDNI Pruebas"));
        assertTrue("all checks passed: the document is stored", new File(app.getFilesDir(), DNI + ".json").exists());
        assertTrue(new File(app.getFilesDir(), DNI + "_seguridad.json").exists());
    }

    @Test
    public void dataGroupNotMatchingTheSodIsNotStored() throws Exception {
        read(card(false, true));

        assertEquals("NO SE HA PODIDO VERIFICAR LA INTEGRIDAD DE LOS DATOS.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), DNI + ".json").exists());
    }

    @Test
    public void expiredSigningCertificateOpensItsErrorScreen() throws Exception {
        LecturaDNIVerificacion screen = read(card(true, false));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorCertificadoVencido.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("fechaValidez").matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(screen.isFinishing());
    }
}
