package com.solrero.bd;

import static com.solrero.midni.Docs.addRow;
import static com.solrero.midni.Docs.click;
import static com.solrero.midni.Docs.clickIn;
import static com.solrero.midni.Docs.dialog;
import static com.solrero.midni.Docs.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.google.firebase.database.FirebaseDatabase;
import com.solrero.cert.CodigoCan;
import com.solrero.midni.AreaPrivada;
import com.solrero.midni.Docs;
import com.solrero.midni.MRZActivity;
import com.solrero.midni.MatchFacesActivity;
import com.solrero.midni.R;
import com.solrero.midni.RenovarDNI;
import com.solrero.midni.Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListSolicitudesTest {

    @After
    public void resetBiometrics() {
        BiometricManager.status = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
        androidx.biometric.BiometricPrompt.nextFingerRecognised = null;
    }

    private static ListSolicitudes open() {
        return Robolectric.buildActivity(ListSolicitudes.class).setup().get();
    }

    private static View row(ListSolicitudes ls, int pos) {
        ListView list = ls.findViewById(R.id.lista_dni);
        return list.getAdapter().getView(pos, null, list);
    }

    private static void tap(ListSolicitudes ls, int pos) {
        ListView list = ls.findViewById(R.id.lista_dni);
        list.performItemClick(row(ls, pos), pos, pos);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(ListSolicitudes ls, int id) {
        return ((TextView) ls.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListAddsThroughMrzThenRowsShowTypeAndVerifiedIcon() {
        ListSolicitudes ls = open();
        assertEquals(View.VISIBLE, ls.findViewById(R.id.toDoEmptyView).getVisibility());
        click(ls.findViewById(R.id.add_dni));
        assertEquals(MRZActivity.class.getName(), shadowOf(ls).getNextStartedActivity().getComponent().getClassName());

        addRow("ANA", "12345678Z", "SIN VERIFICAR");
        addRow("LUIS", "X1234567L", "DOCUMENTO VERIFICADO");
        addRow("EVA", "AB123456", "IDENTIDAD NO VERIFICADA");
        ls = open();
        assertEquals(View.GONE, ls.findViewById(R.id.toDoEmptyView).getVisibility());
        String[] labels = {"DNI: 12345678Z", "NIE: X1234567L", "PASAPORTE: AB123456"};
        for (int i = 0; i < 3; i++) {
            View r = row(ls, i);
            assertEquals(labels[i], ((TextView) r.findViewById(R.id.tv_dni)).getText().toString());
            assertEquals(i == 1 ? ListSolicitudes.verifiedUserDrawable : null, ((ImageView) r.findViewById(R.id.icon_seguridad)).getDrawable());
        }
        ListView list = ls.findViewById(R.id.lista_dni);
        View recycled = list.getAdapter().getView(2, row(ls, 1), list);
        assertNull(((ImageView) recycled.findViewById(R.id.icon_seguridad)).getDrawable());
    }

    @Test
    public void unverifiedRowShowsDataFromPrefsAndJsonThenVerifiesByFace() throws Exception {
        addRow("ANA", "12345678-Z", "SIN VERIFICAR");
        addRow("ANA", "12345678Z", "IDENTIDAD NO VERIFICADA");
        prefs("12345678-Z").edit().putString("nombre", "ANA").putString("dni", "12345678-Z").putString("sexo", "MALE")
                .putString("fecha_nacimiento", "1990-07-25").putString("fecha_validez", "2031-11-05")
                .putString("nacido_en", "TOLEDO").apply();
        Docs.writeJson("12345678Z", "1990-07-25");
        ListSolicitudes ls = open();

        tap(ls, 0);
        clickIn(R.id.mostrar_datos);
        assertEquals(View.VISIBLE, ls.findViewById(R.id.visor_dni).getVisibility());
        assertEquals("25-07-1990", text(ls, R.id.nacimiento));
        assertEquals("M", text(ls, R.id.sexo));
        assertEquals("TOLEDO", text(ls, R.id.lugar_nacimiento));
        ls.onBackPressed();
        assertEquals(View.GONE, ls.findViewById(R.id.visor_dni).getVisibility());

        tap(ls, 1);
        clickIn(R.id.mostrar_datos);
        assertEquals("RUIZ PEREZ", text(ls, R.id.apellidos));
        assertEquals("05-11-2031", text(ls, R.id.validez));
        assertEquals("BURGOS", text(ls, R.id.lugar_nacimiento)); // its own, not the row before's
        assertEquals(View.VISIBLE, ls.findViewById(R.id.foto).getVisibility());
        click(ls.findViewById(R.id.boton_verificar_dni));
        clickIn(R.id.boton_continuar);
        Intent face = shadowOf(ls).getNextStartedActivity();
        assertEquals(MatchFacesActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("ANA RUIZ PEREZ", face.getStringExtra("nombre_completo"));
        assertTrue(face.getBooleanExtra("verificarid", false));

        ls.onBackPressed();
        addRow("EVA", "AB123456", "SIN VERIFICAR");
        prefs("AB123456").edit().putString("tipo", "pasaporte").apply();
        Docs.writeJson("AB123456", "1985-01-30");
        ls = open();
        tap(ls, 2);
        clickIn(R.id.mostrar_datos);
        assertEquals(View.VISIBLE, ls.findViewById(R.id.visor_passport).getVisibility());
        assertTrue(text(ls, R.id.date_of_bird).endsWith(" 30-01-1985"));
        assertEquals(View.VISIBLE, ls.findViewById(R.id.photo).getVisibility());
        ls.onBackPressed();
        assertEquals(View.GONE, ls.findViewById(R.id.visor_passport).getVisibility());
        ls.onBackPressed();
        assertEquals(Splash.class.getName(), shadowOf(ls).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unverifiedOptionsGetCertificateRenewAndDelete() throws Exception {
        int id = addRow("ANA", "12345678Z", "SIN VERIFICAR");
        prefs("12345678Z").edit().putString("CAN", "123456").apply();
        FirebaseDatabase.getInstance().getReference().a("MI_DNI").a(ListSolicitudes.hash_sha1("12345678Z".getBytes())).c("x");
        ListSolicitudes ls = open();
        tap(ls, 0);
        clickIn(R.id.obtener_cert);
        clickIn(R.id.boton_metodo_directo);
        assertEquals(CodigoCan.class.getName(), shadowOf(ls).getNextStartedActivity().getComponent().getClassName());
        tap(ls, 0);
        clickIn(R.id.renovar_dni);
        Intent renew = shadowOf(ls).getNextStartedActivity();
        assertEquals(RenovarDNI.class.getName(), renew.getComponent().getClassName());
        assertEquals("12345678Z", renew.getStringExtra("dni"));

        tap(ls, 0);
        clickIn(R.id.eliminar_dni);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(new ContactDBHelper(ls).queryContacts().isEmpty());
        assertEquals(View.VISIBLE, ls.findViewById(R.id.toDoEmptyView).getVisibility());
        assertNull(FirebaseDatabase.getInstance().getReference().a("MI_DNI").a(ListSolicitudes.hash_sha1("12345678Z".getBytes())).getValue());
        assertTrue(id > 0);
    }

    @Test
    public void verifiedRowSetsPasswordWithItsRulesThenRefusesAWrongOne() {
        int id = addRow("ANA", "12345678Z", "DOCUMENTO VERIFICADO");
        prefs("12345678Z").edit().putBoolean("seleccion_pass", true).apply();
        ListSolicitudes ls = open();
        tap(ls, 0);
        String[][] tries = {{"12345", "12345", "DEBE TENER AL MENOS 6 DÍGITOS"}, {"123456", "123457", "LAS CONTRASEÑAS NO COINCIDEN"}};
        for (String[] t : tries) {
            ((EditText) dialog().findViewById(R.id.nuevo_pass)).setText(t[0]);
            ((EditText) dialog().findViewById(R.id.confirmacion_pass)).setText(t[1]);
            clickIn(R.id.establecer_pass);
            assertEquals(t[2], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) dialog().findViewById(R.id.confirmacion_pass)).setText("123456");
        clickIn(R.id.establecer_pass);
        String stored = prefs("12345678Z").getString("pass_area_segura", null);
        assertNotNull(stored);
        assertNotEquals("a salted slow hash, not the plain SHA-1", ListSolicitudes.hash_sha1("123456".getBytes()), stored);
        assertTrue(prefs("12345678Z").getBoolean("pass_establecida", false));
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        tap(ls, 0);
        ((EditText) dialog().findViewById(R.id.pass_user)).setText("654321");
        clickIn(R.id.establecer_pass);
        assertEquals("LA CONTRASEÑA ES INCORRECTA", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ls).getNextStartedActivity());
        ((EditText) dialog().findViewById(R.id.pass_user)).setText("123456");
        clickIn(R.id.establecer_pass);
        Intent in = shadowOf(ls).getNextStartedActivity();
        assertEquals(AreaPrivada.class.getName(), in.getComponent().getClassName());
        assertEquals(id, in.getIntExtra("id", -1));
        assertTrue(in.getBooleanExtra("login", false));
    }

    @Test
    public void passwordHashStoredBeforeStillOpensThePrivateArea() {
        int id = addRow("ANA", "12345678Z", "DOCUMENTO VERIFICADO");
        prefs("12345678Z").edit().putBoolean("seleccion_pass", true).putBoolean("pass_establecida", true)
                .putString("pass_area_segura", ListSolicitudes.hash_sha1("123456".getBytes())).apply();
        ListSolicitudes ls = open();
        tap(ls, 0);
        ((EditText) dialog().findViewById(R.id.pass_user)).setText("654321");
        clickIn(R.id.establecer_pass);
        assertEquals("LA CONTRASEÑA ES INCORRECTA", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.pass_user)).setText("123456");
        clickIn(R.id.establecer_pass);
        Intent in = shadowOf(ls).getNextStartedActivity();
        assertEquals(AreaPrivada.class.getName(), in.getComponent().getClassName());
        assertEquals(id, in.getIntExtra("id", -1));
    }

    @Test
    public void biometricChoiceWithNothingEnrolledAsksToEnrol() {
        addRow("ANA", "12345678Z", "IDENTIDAD VERIFICADA");
        ListSolicitudes ls = open();
        tap(ls, 0);
        ((android.widget.CheckBox) dialog().findViewById(R.id.guardar_seleccion)).setChecked(true);
        clickIn(R.id.boton_con_biometria);
        assertTrue(prefs("12345678Z").getBoolean("seleccion_biometria", false));
        Intent enrol = shadowOf(ls).getNextStartedActivity();
        assertNotNull(enrol);
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, enrol.getAction());
        assertFalse(prefs("12345678Z").getBoolean("seleccion_pass", false));
    }

    @Test
    public void rememberedBiometricChoiceWithARecognisedFingerOpensThePrivateArea() {
        addRow("ANA", "12345678Z", "IDENTIDAD VERIFICADA");
        prefs("12345678Z").edit().putBoolean("seleccion_biometria", true).commit();
        BiometricManager.status = BiometricManager.BIOMETRIC_SUCCESS;
        androidx.biometric.BiometricPrompt.nextFingerRecognised = true;
        ListSolicitudes ls = open();
        tap(ls, 0);
        Intent area = shadowOf(ls).getNextStartedActivity();
        assertEquals(AreaPrivada.class.getName(), area.getComponent().getClassName());
        assertEquals("12345678Z", area.getStringExtra("dni"));
        assertTrue(area.getBooleanExtra("login", false));
    }
}
