package com.solrero.cert;

import static com.solrero.cert.CertTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solrero.midni.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cert.handlers.HtmlCaptureCallback;

/** The video-identification method: request, identity verification and capture page, download check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertTestSupport.FakeFnmtSite.class)
public class VideoIdTest {
    private static final String SITE = "/InterconexionOnboarding/";

    @Before
    public void setUp() {
        localSite();
    }

    @Test
    public void requestThenVerificationOpensTheCapturePage() throws Exception {
        Inicio3 hub = start(Inicio3.class);
        click(hub, "PASO 1: SOLICITAR CERTIFICADO");
        VideoIDSolicitud request = follow(hub, VideoIDSolicitud.class);
        type(request, R.id.userIdNumber, "12345678Z");
        type(request, R.id.userSurname, "GARCIA");
        type(request, R.id.userEmail, "juan@example.com");
        click(request, "SOLICITAR CERTIFICADO");
        request.conditionsDialog.findViewById(R.id.framme_inferior).performClick();
        waitFor(() -> request.getSharedPreferences("12345678Z", 0).contains("12345678Z") ? "" : null);
        FakeFnmtSite.loaded(request.webView, CertEndpoints.download("/solicitud-web/presolicitud"));
        assertTrue(FakeFnmtSite.scripts.contains("document.querySelector(\"#nif\").value=\"12345678Z\";"));
        FakeFnmtSite.loaded(request.webView, CertEndpoints.download("/solicitud-web/presolicitud-pf1-f/resultado-presolicitud"));
        FakeFnmtSite.answer("outerHTML", "<body>" + HtmlCaptureCallback.REQUEST_DONE + "</body>");
        assertTrue(request.getSharedPreferences("solicitud_ok", 0).getBoolean("solicitud_video_id", false));
        request.findViewById(R.id.boton_inicio_video_id).performClick();

        VideoIDVerificacion check = follow(request, VideoIDVerificacion.class);
        LinearLayout form = check.findViewById(R.id.frame_solicitar);
        String[] values = {"123456789", "12345678Z", "GARCIA", "600000000"};
        int field = 0;
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText(values[field++]);
            }
        }
        click(check, "CONTINUAR");
        check.dialog.findViewById(R.id.framme_inferior).performClick();
        idle();
        FakeFnmtSite.loaded(check.webView, CertEndpoints.download(SITE + "OnBoarding?op=101"));
        assertTrue(FakeFnmtSite.scripts.contains("document.querySelector(\"#codSolicitud\").value=\"123456789\";"));
        assertTrue(FakeFnmtSite.scripts.contains("document.querySelector(\"#apellido1\").value=\"GARCIA\";"));
        FakeFnmtSite.answer("#pError", "null");
        FakeFnmtSite.loaded(check.webView, CertEndpoints.download(SITE + "ControllerOnBoardingPF"));
        FakeFnmtSite.answer("#pError", "null");
        assertEquals(View.VISIBLE, check.findViewById(R.id.frame_sms).getVisibility());
        type(check, R.id.codigo_sms, "12345");
        check.findViewById(R.id.boton_continuar).performClick();
        assertEquals("El código de seguridad debe tener 6 dígitos.", ShadowToast.getTextOfLatestToast());
        type(check, R.id.codigo_sms, "123456");
        check.findViewById(R.id.boton_continuar).performClick();
        assertTrue(FakeFnmtSite.scripts.contains("document.querySelector(\"#codVerificacion\").value=\"123456\";"));
        FakeFnmtSite.loaded(check.webView, CertEndpoints.download(SITE + "onBoardingSVPF"));
        FakeFnmtSite.answer("xpressid-iframe", "\"" + CertEndpoints.download("/captura") + "\"");
        FakeFnmtSite.loaded(check.webView, CertEndpoints.download("/captura"));
        FakeFnmtSite.answer("mobileQrParams.qk", "\"QK42\"");
        CustomVideoID capture = follow(check, CustomVideoID.class);
        assertEquals(CertEndpoints.download(SITE + "ControllerOnBoardingMobile?op=101&qk=QK42"), shadowOf(capture.webView).getLastLoadedUrl());
    }

    @Test
    public void verificationErrorsAreShown() {
        VideoIDVerificacion check = start(VideoIDVerificacion.class);
        click(check, "CONTINUAR");
        assertEquals("El código de solicitud no puede estar vacío", ShadowToast.getTextOfLatestToast());
        check.userDni = "123456789";
        check.dialog = new android.app.Dialog(check);
        new app.cert.handlers.VideoIdClickListener(check, 1).onClick(null);
        FakeFnmtSite.loaded(check.webView, CertEndpoints.download(SITE + "OnBoarding?op=101"));
        FakeFnmtSite.answer("#pError", "\"Solicitud caducada\"");
        assertEquals("Solicitud caducada", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void paidDownloadOfAVideoIdCertificate() throws Exception {
        String key = newKeyStore();
        Inicio3 hub = start(Inicio3.class);
        click(hub, "PASO 3: DESCARGAR CERTIFICADO");
        press(android.content.DialogInterface.BUTTON_POSITIVE);
        VideoIDSolicitud form = follow(hub, VideoIDSolicitud.class);
        form.getPreferences(0).edit().putString("key_12345678Z1", key).apply(); // kept by the request
        form.getSharedPreferences("12345678Z", 0).edit().putInt("12345678Z", 2).apply();
        type(form, R.id.userIdNumber, "12345678Z");
        type(form, R.id.userSurname, "GARCIA");
        type(form, R.id.userRequestCode, "123456789");
        click(form, "DESCARGAR CERTIFICADO");
        form.downloadConditionsDialog.findViewById(R.id.framme_inferior).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.boton_aviso).performClick();
        idle();
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"));
        FakeFnmtSite.answer("valido", "true");
        FakeFnmtSite.loaded(form.webView, CertEndpoints.download("/DescargaCertificados/validarDescarga.do"));
        FakeFnmtSite.answer("userCertAsB64", "\"" + certFor(key) + "\"");
        PagoStripe_cert pay = follow(form, PagoStripe_cert.class);
        assertEquals("VIDEO ID", pay.article);
        com.stripe.android.payments.paymentlauncher.StripePaymentLauncher.completeNextPayment();
        payByCard(pay);
        DescargarCertificadoVideoID download = follow(pay, DescargarCertificadoVideoID.class);
        follow(download, DescargaOk.class);
        assertTrue(new java.io.File(certFolder(), "Cert_12345678Z_123456789.pfx").isFile());
    }
}
