package com.solrero.midni;

import static com.solrero.midni.Docs.addRow;
import static com.solrero.midni.Docs.clickIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.ComprobarBloqueoDNIe;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.ErrorLecturaComprobacion;
import com.solrero.cert.Inicio;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The DNIe chip and lock checks (cert and midni), identity verified by the DNIe's signature. */
@RunWith(RobolectricTestRunner.class)
public class DnieChecksTest {
    private static final String DNI = LecturaDNIVerificacionTest.DNI;

    /** The DNIe's signing key and certificate, the key guarded by the DNIe password. */
    private static KeyStore keys() throws Exception {
        KeyPair holder = SoftCard.rsa();
        KeyStore store = KeyStore.getInstance("PKCS12", new org.spongycastle.jce.provider.BouncyCastleProvider());
        store.load(null, null);
        store.setKeyEntry("CertFirmaDigital", holder.getPrivate(), "clave1234".toCharArray(), new Certificate[]{
                SoftCard.cert("C=ES,CN=AC DNIE 004", "C=ES,CN=ESPAÑOLA ESPAÑOLA CARMEN (FIRMA)", holder.getPublic(), holder.getPrivate(), 365)});
        return store;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void present(String can, MrtdCard card) throws Exception {
        present(can, card, keys(), "clave1234");
    }

    private static void present(String can, MrtdCard card, KeyStore keys, String pin) {
        idle();
        NFCCommReaderFragment.presentCard(can, card, keys, pin);
        idle();
    }

    /** Presents the card; a locked one refuses to sign (the library's blocked exception, as the JCA provider ahead of the others). */
    private static void presentAndCheck(String can, boolean locked, BooleanSupplier done) throws Exception {
        presentAndCheck(can, keys(), "clave1234", locked, done);
    }

    private static void presentAndCheck(String can, KeyStore keys, String pin, boolean locked, BooleanSupplier done) throws Exception {
        Provider dnie = new Provider("DNIe", "1.0", "a locked DNIe") { };
        dnie.put("Signature.SHA1withRSA", LecturaDNIVerificacionTest.LockedDnie.class.getName());
        dnie.put("Signature.SHA256withRSA", LecturaDNIVerificacionTest.LockedDnie.class.getName());
        if (locked) {
            Security.insertProviderAt(dnie, 1);
        }
        try {
            present(can, LecturaDNISinVerificacionTest.dnie(true), keys, pin);
            for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            Security.removeProvider("DNIe");
        }
        assertTrue("the check did not end", done.getAsBoolean());
    }

    @Before
    public void phoneWithNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(Docs.app().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
    }

    @After
    public void noNfc() {
        ShadowNfcAdapter.reset();
    }

    private static String state(Activity screen) {
        TextView state = screen.findViewById(R.id.dni_bloqueado);
        return state == null ? null : state.getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static ComprobarChipDNIe certChipCheck(String can) {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        inicio.findViewById(R.id.card3).performClick();
        ComprobarChipDNIe chip = next(inicio, ComprobarChipDNIe.class);
        type(chip, R.id.editTextCAN, can);
        chip.findViewById(R.id.btnDNIe).performClick();
        type(chip, R.id.password_edit20, "clave1234");
        chip.findViewById(R.id.btnSumitPass).performClick();
        chip.findViewById(R.id.lectura_dni).performClick();
        return chip;
    }

    @Test
    public void certChipCheckReadsTheCardThenShowsItsLockState() throws Exception {
        ComprobarChipDNIe chip = certChipCheck("123456");
        assertFalse(chip.getSharedPreferences("dnie", 0).contains("pass"));
        present("123456", LecturaDNISinVerificacionTest.dnie(true));
        ComprobarBloqueoDNIe check = next(chip, ComprobarBloqueoDNIe.class);
        assertEquals("123456", check.getIntent().getStringExtra("can"));
        assertEquals("clave1234", check.getIntent().getStringExtra("contraseña"));
        presentAndCheck("123456", false, () -> state(check) != null);
        assertEquals("OPERATIVA", state(check));
        assertTrue(((TextView) check.findViewById(R.id.nombre)).getText().toString().contains("CARMEN"));
        assertEquals(DNI, ((TextView) check.findViewById(R.id.dni)).getText().toString());

        ComprobarBloqueoDNIe locked = Robolectric.buildActivity(ComprobarBloqueoDNIe.class, check.getIntent()).setup().get();
        presentAndCheck("123456", true, () -> state(locked) != null);
        assertEquals("BLOQUEADA", state(locked));
        locked.findViewById(R.id.boton_mas_informacion).performClick();
        assertEquals(com.solrero.cert.Ayuda.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certLockCheckRefusesAWrongPassword() throws Exception {
        ComprobarChipDNIe chip = certChipCheck("123456"); // typed: clave1234
        present("123456", LecturaDNISinVerificacionTest.dnie(true));
        ComprobarBloqueoDNIe check = next(chip, ComprobarBloqueoDNIe.class);
        presentAndCheck("123456", keys(), "otra5678", false, () -> state(check) != null);
        next(check, ErrorLecturaComprobacion.class);
        assertEquals("ERROR LEYENDO DNI", state(check));
    }

    @Test
    public void certChipCheckWithAnotherCardsCanGivesTheReadError() throws Exception {
        ComprobarChipDNIe chip = certChipCheck("654321");
        present("123456", LecturaDNISinVerificacionTest.dnie(true));
        next(chip, ErrorLecturaComprobacion.class);
    }

    @Test
    public void certChipCheckWithoutNfcHardwareStillShowsTheCan() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        ComprobarChipDNIe chip = certChipCheck("123456");
        assertEquals("CÓDIGO CAN: 123456", ((TextView) chip.findViewById(R.id.texto_can)).getText().toString());
    }

    @Test
    public void midniChipCheckFromTheReadErrorDialogShowsTheLockState() throws Exception {
        ComprobarChipMiDNI chip = Robolectric.buildActivity(ComprobarChipMiDNI.class).setup().get();
        type(chip, R.id.editTextCAN, "12345");
        chip.findViewById(R.id.btnDNIe).performClick();
        assertTrue(chip.findViewById(R.id.btnDNIe).isShown()); // 5 digits refused
        type(chip, R.id.editTextCAN, "123456");
        chip.findViewById(R.id.btnDNIe).performClick();
        type(chip, R.id.password_edit20, "clave1234");
        chip.findViewById(R.id.btnSumitPass).performClick();
        assertFalse(chip.getSharedPreferences("dnie", 0).contains("pass"));
        chip.findViewById(R.id.lectura_dni).performClick();
        present("654321", LecturaDNISinVerificacionTest.dnie(true)); // wrong CAN: the reader says so, no result
        assertEquals(null, state(chip));
        presentAndCheck("123456", true, () -> state(chip) != null);
        assertEquals("BLOQUEADA", state(chip));

        Intent again = new Intent(chip, ComprobarBloqueoMiDNI.class).putExtra("can", "123456").putExtra("contraseña", "clave1234");
        ComprobarBloqueoMiDNI check = Robolectric.buildActivity(ComprobarBloqueoMiDNI.class, again).setup().get();
        presentAndCheck("123456", null, "clave1234", false, () -> state(check) != null); // its certificates could not be read
        assertEquals("ERROR LEYENDO DNI", state(check));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a phone: the long error message takes more lines
    public void midniLockCheckShowsAReaderErrorReportedFromTheReadingThread() throws Exception {
        Intent start = new Intent(Docs.app(), ComprobarBloqueoMiDNI.class).putExtra("can", "123456").putExtra("contraseña", "clave1234");
        ComprobarBloqueoMiDNI check = Robolectric.buildActivity(ComprobarBloqueoMiDNI.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen laid out
        Throwable[] failure = new Throwable[1];
        Thread reader = new Thread(() -> {
            try {
                check.doNotify(NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.ERROR, "Tag was lost.");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        reader.start();
        reader.join();
        idle();
        assertNull(failure[0]);
        ViewGroup status = (ViewGroup) check.readerFragment.getView();
        assertEquals("Tag was lost.", ((TextView) status.getChildAt(1)).getText().toString());
    }

    /** ListSolicitudes → verify identity → DNIe method → VerificacionFirmaDNI, up to the card's read. */
    private static VerificacionFirmaDNI verify(int position) throws Exception {
        ListSolicitudes ls = Robolectric.buildActivity(ListSolicitudes.class).setup().get();
        ListView list = ls.findViewById(R.id.lista_dni);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        clickIn(R.id.verificar_dni);
        clickIn(R.id.metodo_dni);
        VerificacionFirmaDNI screen = next(ls, VerificacionFirmaDNI.class);
        assertEquals("123456", ((TextView) screen.findViewById(R.id.editTextCAN)).getText().toString());
        screen.findViewById(R.id.btnDNIe).performClick();
        type(screen, R.id.password_edit20, "clave1234");
        screen.findViewById(R.id.btnSumitPass).performClick();
        screen.findViewById(R.id.lectura_dni).performClick();
        return screen;
    }

    private static String status(int row) {
        try (ContactDBHelper db = new ContactDBHelper(Docs.app()); Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT verificado FROM contact WHERE id = ?", new String[]{String.valueOf(row)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void identityVerifiedByTheDnieSignature() throws Exception {
        int row = addRow("CARMEN ESPAÑOLA ESPAÑOLA", DNI, "SIN VERIFICAR");
        Docs.writeJson(DNI, "1980-01-01");
        Docs.prefs(DNI).edit().putString("CAN", "123456").apply();
        int other = addRow("CARMEN ESPAÑOLA ESPAÑOLA", DNI, "IDENTIDAD NO VERIFICADA");
        VerificacionFirmaDNI screen = verify(0);
        presentAndCheck("123456", false, screen::isFinishing);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertTrue(list.getBooleanExtra("mostrar_leido_v", false));
        assertEquals("IDENTIDAD VERIFICADA", status(row));

        VerificacionFirmaDNI lockedCard = verify(1);
        presentAndCheck("123456", true, lockedCard::isFinishing);
        list = shadowOf(lockedCard).getNextStartedActivity();
        assertTrue(list.getBooleanExtra("error_verificacion", false));
        assertEquals("IDENTIDAD NO VERIFICADA", status(other));
    }
}
