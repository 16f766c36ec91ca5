package com.solrero.midni;

import static com.solrero.midni.Docs.addRow;
import static com.solrero.midni.Docs.click;
import static com.solrero.midni.Docs.clickIn;
import static com.solrero.midni.Docs.dialog;
import static com.solrero.midni.Docs.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.CodigoCan;

import face.FaceTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoftPdfDocument.class)
public class AreaPrivadaTest {

    private static AreaPrivada open(String dni, int id, boolean login) {
        Intent in = new Intent(Docs.app(), AreaPrivada.class).putExtra("dni", dni).putExtra("id", id).putExtra("login", login);
        return Robolectric.buildActivity(AreaPrivada.class, in).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(AreaPrivada a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutLoginItBouncesToTheList() throws Exception {
        Docs.writeJson("12345678Z", "1990-07-25");
        assertEquals(ListSolicitudes.class.getName(), started(open("12345678Z", 1, false)));
    }

    @Test
    public void viewersAndSecurityDataInBothForms() throws Exception {
        Docs.writeJson("12345678-Z", "1990-07-25");
        Docs.write("12345678-Z_seguridad.json", new JSONObject().put("DG1A", "a1").put("DG1C", "c1").put("DG2A", "a2")
                .put("DG2C", "c2").put("DG7A", "a7").put("DG7C", "c7").put("DG13A", "a13").put("DG13C", "c13")
                .put("sujetoCNP", "S").put("emisorPais", "E").put("ac", "AC"));
        AreaPrivada a = open("12345678-Z", 1, true);
        click(a.findViewById(R.id.boton_ver_dni));
        assertEquals(View.VISIBLE, a.findViewById(R.id.visor_dni_v).getVisibility());
        assertEquals("BURGOS", text(a.getWindow().getDecorView(), R.id.lugar_nacimiento_v));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.margin_general).getVisibility());
        click(a.findViewById(R.id.boton_seguridad));
        assertTrue(text(a.getWindow().getDecorView(), R.id.dg13almacenado).contains("a13"));

        Docs.writeJson("12345678Z", "1990-07-25");
        Docs.write("12345678Z_seguridad_new.json", new JSONObject().put("serial_number", "SN1").put("public_key_algorithm", "RSA")
                .put("thumbprint", "T").put("iusser", "I").put("subjet", "S").put("valido_desde", "D").put("valido_hasta", "H"));
        a = open("12345678Z", 2, true);
        click(a.findViewById(R.id.boton_ver_dni));
        assertEquals(View.VISIBLE, a.findViewById(R.id.visor_dni_v_new).getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        click(a.findViewById(R.id.boton_seguridad));
        assertTrue(text(a.getWindow().getDecorView(), R.id.serial_number).contains("SN1"));

        prefs("AB123456").edit().putString("tipo", "pasaporte").apply();
        Docs.writeJson("AB123456", "1990-07-25");
        a = open("AB123456", 3, true);
        click(a.findViewById(R.id.boton_ver_dni));
        assertEquals(View.VISIBLE, a.findViewById(R.id.visor_passport).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void digitalIdCardWithTickedFieldsIsSavedAsPdfAndShared() throws Exception {
        Calendar eighteen = Calendar.getInstance();
        eighteen.add(Calendar.YEAR, -18);
        Docs.writeJson("12345678Z", new SimpleDateFormat("dd MM yyyy").format(eighteen.getTime()));
        Docs.pdfReceiver();
        AreaPrivada a = open("12345678Z", 1, true);
        click(a.findViewById(R.id.boton_crear_id_digital));
        ((CheckBox) dialog().findViewById(R.id.check_nombre)).setChecked(true);
        ((CheckBox) dialog().findViewById(R.id.mayoria_de_edad)).setChecked(true);
        clickIn(R.id.boton_crear_id);
        View card = dialog().findViewById(R.id.linear);
        assertEquals("TITULAR: ANA RUIZ PEREZ", text(card, R.id.nombre1));
        assertEquals(View.GONE, card.findViewById(R.id.dni1).getVisibility());
        assertEquals("MAYORÍA DE EDAD VERIFICADA", text(card, R.id.mayoria_edad));
        clickIn(R.id.boton_bluetooth);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        byte[] pdf = java.nio.file.Files.readAllBytes(new File(a.getFilesDir(), "Identidad 12345678Z.pdf").toPath());
        assertEquals("%PDF", new String(pdf, 0, 4));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals("content://com.solrero.midni.provider/files/Identidad%2012345678Z.pdf", String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    /** The QR of the pass add_to_wallet hands Google Wallet, scanned by the QR check opened from Splash. */
    @Test
    public void walletPassQrIsShownByTheQrCheckAndAForeignCodeRefused() throws Exception {
        Docs.writeJson("12345678-Z", "1990-07-25");
        AreaPrivada a = open("12345678-Z", 1, true);
        PayClient wallet = a.walletClient;
        String[] saved = new String[1];
        a.walletClient = new PayClient() {
            public Task<Integer> a() {
                return wallet.a();
            }

            public void b(String json, Activity activity) {
                saved[0] = json;
            }
        };
        click(a.findViewById(R.id.boton_compartir_dni));
        click(a.findViewById(R.id.add_to_wallet));
        JSONObject request = new JSONObject(saved[0]);
        assertEquals("savetowallet", request.getString("typ"));
        JSONObject barcode = request.getJSONObject("payload").getJSONArray("genericObjects").getJSONObject(0).getJSONObject("barcode");
        assertEquals("QR_CODE", barcode.getString("type"));
        click(a.findViewById(R.id.boton_compartir_dni));
        assertEquals(View.GONE, a.findViewById(R.id.add_to_wallet).getVisibility());

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        click(splash.findViewById(R.id.card_qr));
        ComprobacionWallet check = Robolectric.buildActivity(ComprobacionWallet.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        scan(barcode.getString("value"));
        assertEquals("DNI: 12345678-Z\nNOMBRE: ANA RUIZ PEREZ\nVÁLIDO HASTA: 2031-11-05\nMAYOR DE EDAD: SI", check.resultado.getText().toString());
        scan("https://www.example.org/");
        assertEquals("CÓDIGO QR NO VÁLIDO", check.resultado.getText().toString());
    }

    /** The camera shows the QR code of text. */
    private static void scan(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        DecoratedBarcodeView.deliverFrame(frame);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiptPdfIsShared() throws Exception {
        Docs.writeJson("12345678-Z", "1990-07-25");
        AreaPrivada a = open("12345678-Z", 1, true);
        File receipt = new File(a.getDir("myDNI", 0), "Justificante 12345678Z.pdf");
        com.lowagie.text.Document doc = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(doc, new FileOutputStream(receipt));
        doc.open();
        doc.add(new com.lowagie.text.Paragraph("JUSTIFICANTE 12345678Z"));
        doc.close();
        Docs.pdfReceiver();
        click(a.findViewById(R.id.boton_ver_dni));
        click(a.findViewById(R.id.boton_compartir_justificante));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), Intent.ACTION_SEND, share == null ? null : share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.solrero.midni.provider/my_dni/Justificante%2012345678Z.pdf", String.valueOf(stream));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File shared = new File(a.getDir("myDNI", 0), stream.getLastPathSegment());
        assertTrue(new PdfTextExtractor(new PdfReader(shared.getPath())).getTextFromPage(1).contains("JUSTIFICANTE 12345678Z"));
    }

    @Test
    public void attributeVerificationNeedsOneBoxThenReportsItsResult() throws Exception {
        Docs.writeJson("12345678Z", "2015-01-01");
        AreaPrivada a = open("12345678Z", 4, true);
        click(a.findViewById(R.id.boton_verificar_atributos));
        clickIn(R.id.boton_crear_id);
        assertEquals("Debe selección al menos 1 atributo", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog().findViewById(R.id.mayoria_de_edad)).setChecked(true);
        clickIn(R.id.boton_crear_id);
        assertTrue(prefs("datos").getBoolean("mayoria_de_edad_atributo", false));
        Intent face = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchFacesActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(4, face.getIntExtra("id", 0));

        // the holder (the face of the document's photo) before the camera
        Intent back;
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(face, true);
            s.start(live);
            FaceTestSupport.framesUntil(live.cameraFragment, TestImages.picture(300, 400), () -> live.isFinishing());
            back = s.outcome();
        }
        a = Robolectric.buildActivity(AreaPrivada.class, back).setup().get();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(dialog().isShowing());
        View result = dialog().findViewById(R.id.mayoria_edad_veri).getRootView();
        assertEquals("- El titular del documento NO es mayor de edad.", text(result, R.id.mayoria_edad_veri));
        for (int line : new int[] {R.id.foto_veri, R.id.nombre_veri, R.id.dni_veri, R.id.fecha_nacimiento_veri, R.id.fecha_validez_veri}) {
            assertEquals(View.GONE, result.findViewById(line).getVisibility());
        }

        back.removeExtra("mostrar_atributos");
        a = Robolectric.buildActivity(AreaPrivada.class, back.putExtra("error_atributos", true)).setup().get();
        clickIn(R.id.boton_aceptar);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void certificateRenewalAndDelete() throws Exception {
        Docs.writeJson("12345678Z", "1990-07-25");
        int id = addRow("ANA", "12345678Z", "DOCUMENTO VERIFICADO");
        String hash = ListSolicitudes.hash_sha1("12345678Z".getBytes());
        FirebaseDatabase.getInstance().getReference().a("MI_DNI").a(hash).c("x");
        prefs("12345678Z").edit().putString("CAN", "123456").apply();
        AreaPrivada a = open("12345678Z", id, true);
        click(a.findViewById(R.id.obtener_cert));
        clickIn(R.id.boton_metodo_directo);
        Intent can = shadowOf(a).getNextStartedActivity();
        assertEquals(CodigoCan.class.getName(), can.getComponent().getClassName());
        CodigoCan canScreen = Robolectric.buildActivity(CodigoCan.class, can).setup().get();
        assertEquals("123456", ((EditText) canScreen.findViewById(R.id.editTextCAN)).getText().toString());
        click(a.findViewById(R.id.boton_renovar_dni));
        Intent renew = shadowOf(a).getNextStartedActivity();
        assertEquals(RenovarDNI.class.getName(), renew.getComponent().getClassName());
        assertEquals("12345678Z", renew.getStringExtra("dni"));

        click(a.findViewById(R.id.boton_eliminar_dni));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(new ContactDBHelper(a).queryContacts().isEmpty());
        assertNull(FirebaseDatabase.getInstance().getReference().a("MI_DNI").a(hash).getValue());
        assertEquals(ListSolicitudes.class.getName(), started(a));
    }
}
