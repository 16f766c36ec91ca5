package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.Splash_cert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void grantNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void resetUpdate() {
        AppUpdateManagerFactory.setUpdateAvailable(false);
    }

    private static Intent clickAndNext(Splash s, int id) {
        s.findViewById(id).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void versionLabelAndEachCardOpensItsScreen() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(((TextView) s.findViewById(R.id.version)).getText().toString().startsWith("VERSIÓN: "));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Class<?>[] targets = {ListSolicitudes.class, Splash_cert.class, Videotutoriales_midni.class, ComprobacionWallet.class};
        int[] cards = {R.id.card_dni, R.id.card_cert, R.id.card_videotutoriales, R.id.card_qr};
        for (int i = 0; i < cards.length; i++) {
            Intent next = clickAndNext(s, cards[i]);
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        Intent tab = clickAndNext(s, R.id.avisolegal);
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.getData().toString().endsWith("/politica-de-privacidad-y-aviso-legal-mi-dni/"));
    }

    @Test
    public void noNetworkShowsTheInformationDialogInsteadOfOpening() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int card : new int[]{R.id.card_dni, R.id.card_cert}) {
            assertNull(clickAndNext(s, card));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("¡INFORMACIÓN!", shadowOf(d).getTitle().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(!d.isShowing());
        }
    }

    @Test
    public void updateDialogOpensTheStorePage() {
        AppUpdateManagerFactory.setUpdateAvailable(true);
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¡ACTUALIZACIÓN DISPONIBLE!", shadowOf(d).getTitle().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://play.google.com/store/apps/details?id=" + s.getPackageName(),
                shadowOf(s).getNextStartedActivity().getDataString());
    }
}
