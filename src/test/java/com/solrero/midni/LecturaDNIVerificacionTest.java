package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import com.google.firebase.database.FirebaseDatabase;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;
import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.sun.net.httpserver.HttpServer;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mrtd.EFCOM;
import mrtd.EFSOD;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SoftPdfDocument.class)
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
        keyStore.setKeyEntry("CertFirmaDigital", holder.getPrivate(), new char[0], new Certificate[]{signing});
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

    /** A time-stamp server on 127.0.0.1 that grants SHA-256 requests, or (refusing) takes only SHA-512 ones. */
    private static HttpServer tsa(boolean grants) throws Exception {
        KeyPair keys = SoftCard.rsa();
        long now = System.currentTimeMillis();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name("CN=TSA"),
                BigInteger.ONE, new Date(now - 86_400_000L), new Date(now + 86_400_000L), new X500Name("CN=TSA"), keys.getPublic())
                .addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        TimeStampResponseGenerator answers = new TimeStampResponseGenerator(new TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", keys.getPrivate(), cert),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
                new ASN1ObjectIdentifier("1.2.3.4")),
                grants ? TSPAlgorithms.ALLOWED : Collections.singleton(TSPAlgorithms.SHA512));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                byte[] answer = answers.generate(new TimeStampRequest(exchange.getRequestBody()), BigInteger.ONE, new Date()).getEncoded();
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        LecturaDNIVerificacion.timestampServer = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** The DNIe signs on the chip; a locked one refuses (as the JCA provider ahead of the others). */
    public static final class LockedDnie extends SignatureSpi {
        @Override protected void engineInitSign(PrivateKey key) { }
        @Override protected void engineInitVerify(PublicKey key) { }
        @Override protected void engineUpdate(byte b) { }
        @Override protected void engineUpdate(byte[] b, int off, int len) { }
        @Override protected byte[] engineSign() throws SignatureException {
            throw new SignatureException("es.gob.jmulticard.card.b: AuthenticationModeLockedException");
        }
        @Override protected boolean engineVerify(byte[] signature) { return false; }
        @Override protected void engineSetParameter(String param, Object value) { }
        @Override protected Object engineGetParameter(String param) { return null; }
    }

    @Before
    public void noOutsideTimeStampServer() {
        LecturaDNIVerificacion.timestampServer = "http://127.0.0.1:9/";
    }

    private int contactId;

    private LecturaDNIVerificacion read(Object[] card) {
        earlierUnverifiedRead();
        ContentValues row = new ContentValues();
        row.put("name", "CARMEN ESPAÑOLA ESPAÑOLA");
        row.put("dni", DNI);
        row.put("verificado", "SIN VERIFICAR");
        try (ContactDBHelper db = new ContactDBHelper(app)) {
            contactId = (int) db.getWritableDatabase().insert("contact", null, row);
        }
        Intent start = new Intent(app, LecturaDNIVerificacion.class).putExtra("CAN", "123456").putExtra("numero_dni", DNI)
                .putExtra("id_documento", contactId);
        LecturaDNIVerificacion screen = Robolectric.buildActivity(LecturaDNIVerificacion.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.password_edit20)).setText("clave1234");
        screen.findViewById(R.id.btnSumitPass).performClick();
        screen.findViewById(R.id.lectura_dni).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NFCCommReaderFragment.presentCard("123456", (MrtdCard) card[0], (KeyStore) card[1], "clave1234");
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Lets the 2 s before the receipt pass, waits for the signing on its executor (typing the DNIe
     * password when the card asks for it), then runs what it posted.
     */
    private static void sign(LecturaDNIVerificacion screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen._executor.shutdown();
        for (int i = 0; i < 600 && !screen._executor.awaitTermination(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
            if (asked != null && asked.isShowing() && asked.findViewById(R.id.password_edit20) != null) {
                ((EditText) asked.findViewById(R.id.password_edit20)).setText("clave1234");
                asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        assertTrue(screen._executor.isTerminated());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verifiedReadChecksCertificatesAndSodThenSignsTheReceipt() throws Exception {
        HttpServer tsa = tsa(true);
        LecturaDNIVerificacion screen = read(card(false, false));

        assertEquals("clave1234", PasswordDirecto.password);
        assertEquals(DNI, ((TextView) screen.findViewById(R.id.dni_v)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.sn_cnp)).getText().toString().contains("DS MiDNI Pruebas"));
        assertEquals("the face photo (60 wide), not the signature (80)", 60, LecturaDNIVerificacion.fotografia.getWidth());
        assertTrue("all checks passed: the document is stored", new File(app.getFilesDir(), DNI + ".json").exists());
        assertTrue(new File(app.getFilesDir(), DNI + "_seguridad.json").exists());
        View receipt = screen.findViewById(R.id.scrollDNI);
        try {
            sign(screen);
        } finally {
            tsa.stop(0);
        }

        PdfReader temp = new PdfReader(new File(app.getFilesDir(), "JustificanteTemp " + DNI + ".pdf").getPath());
        assertEquals("the receipt is the screenshot of the data", receipt.getWidth(), (int) temp.getPageSize(1).getWidth());
        AcroFields signed = new PdfReader(new File(app.getDir("myDNI", 0), "Justificante " + DNI + ".pdf").getPath()).getAcroFields();
        PdfPKCS7 signature = signed.verifySignature(signed.getSignedFieldNames().get(0));
        assertTrue(signature.verify() && signature.verifyTimestampImprint());
        assertTrue(signature.getSigningCertificate().getSubjectX500Principal().getName().contains("CARMEN"));
        Map<?, ?> node = (Map<?, ?>) FirebaseDatabase.getInstance().getReference()
                .a("MI_DNI/" + LecturaDNIVerificacion.hash_sha1(DNI.getBytes())).getValue();
        assertEquals("CARMEN-ESPAÑOLA-ESPAÑOLA", node.get("nombre"));
        try (ContactDBHelper db = new ContactDBHelper(app); Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT verificado FROM contact WHERE id = ?", new String[]{String.valueOf(contactId)})) {
            assertTrue(c.moveToFirst());
            assertEquals("DOCUMENTO VERIFICADO", c.getString(0));
        }
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ListSolicitudes.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("mostrar_leido_v", false));
    }

    @Test
    public void submittedPasswordReachesTheDirectReadWithoutBeingStored() {
        Intent start = new Intent(app, LecturaDNIVerificacion.class).putExtra("CAN", "123456").putExtra("numero_dni", DNI);
        LecturaDNIVerificacion screen = Robolectric.buildActivity(LecturaDNIVerificacion.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.password_edit20)).setText("clave5678");
        screen.findViewById(R.id.btnSumitPass).performClick();
        screen.findViewById(R.id.lectura_dni).performClick();

        assertFalse(app.getSharedPreferences("dnie", 0).contains("pass"));
        app.getSharedPreferences("dnie", 0).edit().putString("directo", "si").commit();
        assertEquals("clave5678", new String(screen.getMyPasswordDialog().showPasswordDialog(-1)));
    }

    @Test
    public void refusedTimeStampGivesTheReadErrorDialogNotTheBlockedOne() throws Exception {
        HttpServer tsa = tsa(false);
        LecturaDNIVerificacion screen = read(card(false, false));
        try {
            sign(screen);
        } finally {
            tsa.stop(0);
        }

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        error.findViewById(R.id.boton_comprobar).performClick();
        assertEquals(ComprobarChipMiDNI.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        error.findViewById(R.id.boton_close).performClick();
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        error.findViewById(R.id.boton_reintentar).performClick();
        assertTrue("back to the explanations", screen.findViewById(R.id.lectura_dni).isShown());
    }

    @Test
    public void lockedDnieGetsTheBlockedDialogLeadingToHelp() throws Exception {
        LecturaDNIVerificacion screen = read(card(false, false));
        Provider dnie = new Provider("DNIe", "1.0", "a locked DNIe") { };
        dnie.put("Signature.SHA256withRSA", LockedDnie.class.getName());
        Security.insertProviderAt(dnie, 1);
        try {
            sign(screen);
        } finally {
            Security.removeProvider("DNIe");
        }

        AlertDialog blocked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¡SU DNI ESTÁ BLOQUEADO!", shadowOf(blocked).getTitle().toString());
        blocked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ayuda.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataGroupNotMatchingTheSodIsNotStored() throws Exception {
        read(card(false, true));

        assertEquals("NO SE HA PODIDO VERIFICAR LA INTEGRIDAD DE LOS DATOS.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), DNI + ".json").exists());
    }

    @Test
    public void cardOfAnotherPersonIsNotVerifiedWithTheStoredData() throws Exception {
        Object[] other = card(false, false);
        ((MrtdCard) other[0]).getDataGroup13().d = "11111111H";
        read(other);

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
