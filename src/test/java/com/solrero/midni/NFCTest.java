package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.solrero.bd.ListSolicitudes;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoftIsoDep.class)
public class NFCTest {
    static final String MRZ = "IDESPBAA000589599999999R<<<<<<" + "8001014F3106028ESP<<<<<<<<<<<9" + "ESPANOLA<ESPANOLA<<CARMEN<<<<<";
    static final String DNI = "99999999R";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void stillAnimations() {
        // The screen pulses its card picture for ever (an animator that restarts itself each second); with
        // animations running, idling the looper would never end.
        ValueAnimator.setDurationScale(0f);
    }

    private static SoftCard card(boolean chipAuth) {
        return SoftCard.dni(MRZ, "CALLE MAYOR 1 PISO 2 IZQ", "MADRID", "TOLEDO", chipAuth);
    }

    /** Opens the screen with the MRZ key the scanner gave, puts the card on the reader and waits for the read. */
    private NFC read(SoftCard card, String expiry, ComponentName caller) {
        Intent start = new Intent(app, NFC.class).putExtra("numerosoporte", "BAA000589").putExtra("nacimiento", "800101")
                .putExtra("expriracion", expiry).putExtra("doctipo", "dni");
        NFC nfc = Robolectric.buildActivity(NFC.class, start).setup().get();
        if (caller != null) {
            shadowOf(nfc).setCallingActivity(caller);
        }
        nfc.onNewIntent(SoftIsoDep.present(card));
        runUntil(() -> nfc.isFinishing() || shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return nfc;
    }

    private static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject json(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()), "UTF-8"));
    }

    @Test
    public void dniReadStoresTheDocumentAndOpensTheList() throws Exception {
        SoftCard card = card(true);
        read(card, "310602", null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ListSolicitudes.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("mostrar_leido_nv", false));
        assertNotNull("chip authentication ran", card.caSharedSecret);

        JSONObject doc = json(DNI + ".json");
        assertEquals("CARMEN", doc.getString("nombre_v"));
        assertEquals("ESPANOLA ESPANOLA", doc.getString("apellidos"));
        assertEquals("CARMEN ESPANOLA ESPANOLA", doc.getString("nombreCompleto"));
        assertEquals("1980-01-01", doc.getString("fechaNacimiento"));
        assertEquals("2031-06-02", doc.getString("fechaValidez"));
        assertEquals("CALLE MAYOR 1 PISO 2 IZQ", doc.getString("domicilio"));
        assertEquals("MADRID / TOLEDO", doc.getString("poblacionProvicia"));
        assertTrue(doc.getString("sn_titular").contains("CN=DS MiDNI Pruebas"));
        assertTrue(doc.getString("cn_cnp").contains("CN=CSCA MiDNI Pruebas"));
        assertFalse(doc.getString("foto64").isEmpty());
        assertFalse("signature image read after passive authentication", doc.getString("firma64").isEmpty());

        JSONObject security = json(DNI + "_seguridad_new.json");
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(card.dsCertificate.getEncoded())) {
            sha1.append(String.format("%02x", b));
        }
        assertEquals(sha1.toString(), security.getString("thumbprint"));
        assertEquals(card.dsCertificate.getSerialNumber().toString(), security.getString("serial_number"));

        SharedPreferences prefs = app.getSharedPreferences(DNI, 0);
        assertFalse(prefs.getBoolean("error_activa", true));
        assertFalse(prefs.getBoolean("error_pasiva", true));
        assertFalse(prefs.getBoolean("esNIE", true));
        assertEquals("BAA000589", prefs.getString("numero_soporte", null));

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("contactdb").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT name, verificado FROM contact WHERE dni = ?", new String[]{DNI})) {
            assertTrue(c.moveToFirst());
            assertEquals("CARMEN ESPANOLA ESPANOLA", c.getString(0));
            assertEquals("IDENTIDAD NO VERIFICADA", c.getString(1));
        }
    }

    @Test
    public void startedForResultHandsBackNamesAndTheAuthenticationResults() {
        SoftCard card = card(true);
        card.untrustedSod();
        NFC nfc = read(card, "310602", new ComponentName(app, MRZActivity.class));

        assertTrue(nfc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nfc).getResultCode());
        Intent result = shadowOf(nfc).getResultIntent();
        assertEquals("CARMEN", result.getStringExtra("firstName"));
        assertEquals("ESPANOLA ESPANOLA", result.getStringExtra("lastName"));
        assertEquals("ESP", result.getStringExtra("nationality"));
        assertEquals("Superada", result.getStringExtra("chipAuth"));
        assertEquals("signer outside the master list", "Fallida", result.getStringExtra("passiveAuth"));
    }

    @Test
    public void refusedChipAuthenticationFailsTheRead() throws Exception {
        SoftCard card = card(true);
        card.refuseChipAuth = true;
        NFC nfc = read(card, "310602", null);
        CountDownLatch readEnded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(readEnded::countDown); // runs once the read's task has ended
        assertTrue(readEnded.await(60, TimeUnit.SECONDS));
        runUntil(() -> true);

        // every chip authentication protocol tried once (no runaway retry), the user told, nothing stored as read
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), DNI + ".json").exists());
        assertEquals(View.VISIBLE, nfc.findViewById(R.id.imagen_dni).getVisibility());
        assertEquals(View.GONE, nfc.findViewById(R.id.layout_leyendo).getVisibility());
        dialog.findViewById(R.id.boton_reintentar).performClick();
        assertFalse(dialog.isShowing());
        assertNull("the MRZ key was right: the card can be read again here", shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void wrongMrzKeyGivesTheRetryDialogBackToTheScanner() {
        SoftCard card = card(false);
        card.requireBac = true;
        read(card, "310603", null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.boton_reintentar).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MRZActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
