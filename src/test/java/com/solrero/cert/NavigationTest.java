package com.solrero.cert;

import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;

import com.solrero.midni.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** The certificate menus, hubs and error screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @After
    public void tearDown() {
        ShadowNfcAdapter.reset();
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void splashAndMethodChoiceLeadOn() {
        com.solrero.midni.Splash app = start(com.solrero.midni.Splash.class);
        click(app, "Certificado digital");
        Splash_cert splash = follow(app, Splash_cert.class);
        String[][] cards = {{"CERTIFICADOS DESCARGADOS", "CertificadosDescargados"}, {"DESCARGAR CERTIFICADO", "DescargarCertificado"},
                {"VIDEOTUTORIALES", "Videotutoriales"}, {"SOLICITAR CERTIFICADO", "SeleccionMetodo"}};
        for (String[] card : cards) {
            click(splash, card[0]);
            assertEquals(card[1], nextScreen(splash));
        }
        SeleccionMetodo methods = start(SeleccionMetodo.class);
        click(methods, "MÉTODO DIRECTO (DNIe NFC)"); // no NFC
        assertTrue(methods.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Su dispositivo no dispone de NFC"));
        methods = start(SeleccionMetodo.class);
        click(methods, "MÉTODO VIDEO IDENTIFICACIÓN");
        assertEquals("Inicio3", nextScreen(methods));
        click(methods, "Información video identificación");
        assertTrue(shadowDialogMessage().contains("10,99€"));
    }

    private static String shadowDialogMessage() {
        return org.robolectric.Shadows.shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void hubsOpenTheirSteps() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        SeleccionMetodo methods = start(SeleccionMetodo.class);
        click(methods, "MÉTODO DIRECTO (DNIe NFC)");
        assertEquals("Inicio", nextScreen(methods));
        Inicio direct = start(Inicio.class);
        direct.findViewById(R.id.card1).performClick();
        assertEquals("CodigoCan", nextScreen(direct));
        Inicio2 standard = start(Inicio2.class);
        click(standard, "PASO 1: SOLICITAR CERTIFICADO");
        assertEquals("MainActivity2", nextScreen(standard));
        click(standard, "PASO 2: ACREDITAR IDENTIDAD (CITA PREVIA)");
        CitaPrevia appointment = follow(standard, CitaPrevia.class);
        click(appointment, "CITA PREVIA SEGURIDAD SOCIAL");
        assertNotNull(org.robolectric.Shadows.shadowOf(appointment).getNextStartedActivity().getData());
        direct.findViewById(R.id.card3).performClick();
        assertEquals("ComprobarChipDNIe", nextScreen(direct));
        Inicio3 video = start(Inicio3.class);
        ((android.widget.CheckBox) find(dialog().getWindow().getDecorView(), "No volver a mostrar")).setChecked(true);
        press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.getSharedPreferences("check_aviso", 0).getBoolean("aviso_dismiss", true));
        click(video, "PASO 1: SOLICITAR CERTIFICADO");
        assertEquals("VideoIDSolicitud", nextScreen(video));
        click(video, "PASO 2: VIDEO IDENTIFICACIÓN"); // not requested yet
        assertEquals("¡AVISO!", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
        video.getSharedPreferences("solicitud_ok", 0).edit().putBoolean("solicitud_video_id", true).apply();
        video = start(Inicio3.class);
        click(video, "PASO 2: VIDEO IDENTIFICACIÓN");
        assertEquals("VideoIDVerificacion", nextScreen(video));
    }

    @Test
    public void appointmentPagesLoad() {
        localSite();
        CitaPrevia appointment = start(CitaPrevia.class);
        click(appointment, "LOCALIZADOR DE OFICINAS");
        Visor locator = follow(appointment, Visor.class);
        assertEquals("http://127.0.0.1:9/", org.robolectric.Shadows.shadowOf(locator.webView).getLastLoadedUrl());
        click(appointment, "CITA PREVIA AEAT");
        Visor aeat = follow(appointment, Visor.class);
        assertTrue(org.robolectric.Shadows.shadowOf(aeat.webView).getLastLoadedUrl().startsWith("https://www2.agenciatributaria.gob.es/"));
    }

    @Test
    public void errorScreenSupportNeedsTheServiceUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the raw sounds
        ErrorDescargaPago error = start(ErrorDescargaPago.class);
        error.findViewById(R.id.soporte).performClick();
        assertNull(error.findViewById(R.id.soporte)); // the "soporte" notice replaced the screen
        assertNull(nextScreen(error));
        error.getSharedPreferences("soporte_operativo", 0).edit().putString("soporte_ok", "OK").apply();
        error = start(ErrorDescargaPago.class);
        error.findViewById(R.id.soporte).performClick();
        assertEquals("Visor_soporte", nextScreen(error));
    }

    @Test
    public void errorScreensRetry() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ErrorLectura reading = start(ErrorLectura.class);
        reading.findViewById(R.id.boton_reintentar).performClick();
        assertEquals("CodigoCan", nextScreen(reading));
        reading.findViewById(R.id.boton_comprobar_dni).performClick();
        assertEquals("ComprobarChipDNIe", nextScreen(reading));
        ErrorDescargaDirecto direct = start(ErrorDescargaDirecto.class);
        direct.findViewById(R.id.boton_volver_descargas).performClick();
        idle();
        android.content.Intent back = org.robolectric.Shadows.shadowOf(direct).getNextStartedActivity();
        assertEquals("paso3", back.getStringExtra("donde"));
        ErrorDescargaPresencial standard = start(ErrorDescargaPresencial.class);
        standard.findViewById(R.id.boton_volver_descargas).performClick();
        idle();
        back = org.robolectric.Shadows.shadowOf(standard).getNextStartedActivity();
        assertEquals("MainActivity2 paso_descarga", back.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + back.getStringExtra("donde"));
    }

    @Test
    public void downloadMenuTutorialsAndRating() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DescargarCertificado menu = start(DescargarCertificado.class);
        click(menu, "MÉTODO DIRECTO (DNIe NFC)"); // nothing requested yet
        assertEquals("¡AVISO!", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
        click(menu, "MÉTODO ESTÁNDAR (PRESENCIAL)");
        press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals("MainActivity2", nextScreen(menu));

        Videotutoriales videos = start(Videotutoriales.class);
        click(videos, "Método directo (DNIe NFC)");
        assertEquals("https://youtu.be/tJiZxRHbdbc", org.robolectric.Shadows.shadowOf(videos).getNextStartedActivity().getDataString());
        DescargaOk done = start(DescargaOk.class);
        click(done, "VALORAR LA APP");
        Rating rating = follow(done, Rating.class);
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        rating.findViewById(R.id.calificar).performClick();
        assertEquals(android.view.View.VISIBLE, rating.findViewById(R.id.editcomentarios).getVisibility());
        type(rating, R.id.editcomentarios, "No encuentro el certificado");
        rating.findViewById(R.id.enviar).performClick();
        android.content.Intent mail = org.robolectric.Shadows.shadowOf(rating).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("No encuentro el certificado", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        rating.findViewById(R.id.calificar).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(rating).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
