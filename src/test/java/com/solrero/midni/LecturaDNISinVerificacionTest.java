package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solrero.bd.ListSolicitudes;

import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LecturaDNISinVerificacionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A DNIe's data groups as the DNIe library hands them over; signature left out when withSignature is false. */
    static MrtdCard dnie(boolean withSignature) {
        DG1_Dnie dg1 = new DG1_Dnie();
        dg1.b = "ESP";
        dg1.c = "BAA000589";
        dg1.d.put("ESP", "ESPAÑOLA");
        DG2 dg2 = new DG2();
        dg2.a = TestImages.jp2(60, 80);
        DG7 dg7 = new DG7();
        dg7.a = TestImages.jp2(80, 30);
        DG13 dg13 = new DG13();
        dg13.c = "CARMEN";
        dg13.a = "ESPAÑOLA";
        dg13.b = "ESPAÑOLA";
        dg13.d = "99999999R";
        dg13.n = "F";
        dg13.e = "01 01 1980";
        dg13.k = "02 06 2031";
        dg13.h = "CALLE MAYOR 1";
        dg13.i = "MADRID";
        dg13.j = "MADRID";
        dg13.f = "TOLEDO";
        dg13.g = "TOLEDO";
        dg13.l = "JUAN";
        dg13.m = "ANA";
        return new MrtdCard(dg1, dg2, withSignature ? dg7 : null, dg13, null, null);
    }

    private LecturaDNISinVerificacion openWithCan(String can) {
        LecturaDNISinVerificacion screen = Robolectric.buildActivity(LecturaDNISinVerificacion.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextCAN)).setText(can);
        screen.findViewById(R.id.btnDNIe).performClick();
        return screen;
    }

    /** Taps "start reading" on the explanations and holds the card to the phone. */
    private static void readCard(LecturaDNISinVerificacion screen, MrtdCard card) {
        screen.findViewById(R.id.lectura_dni).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NFCCommReaderFragment.presentCard("123456", card, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyCanIsRefused() {
        LecturaDNISinVerificacion screen = openWithCan("");
        assertEquals("Debe introducir su Código CAN para continuar", ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.findViewById(R.id.editTextCAN));
    }

    @Test
    public void readShowsAndStoresTheDataThenListsIt() {
        LecturaDNISinVerificacion screen = openWithCan("123456");
        readCard(screen, dnie(true));

        assertEquals("99999999R", ((TextView) screen.findViewById(R.id.dni)).getText().toString());
        assertEquals("ESPAÑOLA ESPAÑOLA", ((TextView) screen.findViewById(R.id.apellidos)).getText().toString());
        assertEquals("ESPAÑOLA", ((TextView) screen.findViewById(R.id.nacionalidad)).getText().toString());
        assertEquals("MADRID/MADRID", ((TextView) screen.findViewById(R.id.poblacion)).getText().toString());
        SharedPreferences prefs = app.getSharedPreferences("99999999R", 0);
        assertEquals("123456", prefs.getString("CAN", null));
        assertEquals("CARMEN ESPAÑOLA ESPAÑOLA", prefs.getString("nombre_completo", null));
        assertEquals("JUAN / ANA", prefs.getString("nacido_de", null));
        assertEquals("BAA000589", prefs.getString("numero_soporte", null));
        assertTrue("decoded picture saved as PNG", app.getSharedPreferences("datos", 0).contains("CARMEN ESPAÑOLA ESPAÑOLAfoto"));
        assertEquals("the face photo (60 wide), not the signature (80)", 60, LecturaDNISinVerificacion.fotografia.getWidth());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ListSolicitudes.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("mostrar_leido_nv", false));
        assertTrue(screen.isFinishing());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("contactdb").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT name, verificado FROM contact WHERE dni = ?", new String[]{"99999999R"})) {
            assertTrue(c.moveToFirst());
            assertEquals("CARMEN ESPAÑOLA ESPAÑOLA", c.getString(0));
            assertEquals("SIN VERIFICAR", c.getString(1));
        }
    }

    @Test
    public void incompleteReadGivesTheErrorDialogAndRetryGoesBackToTheExplanations() {
        LecturaDNISinVerificacion screen = openWithCan("123456");
        readCard(screen, dnie(false));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.boton_reintentar).performClick();
        assertTrue(!dialog.isShowing());
        assertNotNull(screen.findViewById(R.id.lectura_dni));
    }
}
