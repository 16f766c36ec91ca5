package com.solrero.midni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;

import com.google.mlkit.vision.text.TextRecognition;
import com.solrero.bd.ListSolicitudes;

import org.bratanex.midni.lib.SmartScannerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MRZActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearText() {
        TextRecognition.showText();
    }

    /** Taps "scan", runs the scanner the app asked for over one camera frame reading the lines, and hands its result back. */
    private MRZActivity scan(String... lines) {
        MRZActivity mrz = Robolectric.buildActivity(MRZActivity.class).setup().get();
        mrz.findViewById(R.id.initMrzBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(mrz).getNextStartedActivityForResult();
        assertEquals("org.bratanex.midni.lib.MRZ_SCAN", request.intent.getAction());

        shadowOf(mrz.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<SmartScannerActivity> scanner = Robolectric.buildActivity(SmartScannerActivity.class, new Intent(request.intent)).setup();
        TextRecognition.showText(lines);
        ImageAnalysis.deliverFrame(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity done = shadowOf(scanner.get());
        shadowOf(mrz).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        scanner.destroy();
        return mrz;
    }

    @Test
    public void validDniLeadsToTheNfcReadWithItsMrzKey() {
        MRZActivity mrz = scan("IDESPBAA000589599999999R<<<<<<", "8001014F3106028ESP<<<<<<<<<<<9", "ESPANOLA<ESPANOLA<<CARMEN<<<<<");

        assertEquals("dni", app.getSharedPreferences("BAA000589", 0).getString("tipo", null));
        mrz.findViewById(R.id.lectura_dni).performClick();
        Intent nfc = shadowOf(mrz).getNextStartedActivity();
        assertEquals(NFC.class.getName(), nfc.getComponent().getClassName());
        assertEquals("BAA000589", nfc.getStringExtra("numerosoporte"));
        assertEquals("800101", nfc.getStringExtra("nacimiento"));
        assertEquals("310602", nfc.getStringExtra("expriracion"));
        assertEquals("dni", nfc.getStringExtra("doctipo"));
    }

    @Test
    public void expiredDocumentGetsTheExpiryDialogBackToTheList() {
        MRZActivity mrz = scan("IDESPCAB123456012345678Z<<<<<<", "9507155M2001012ESP<<<<<<<<<<<1", "GARCIA<LOPEZ<<JUAN<<<<<<<<<<<<");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("¡DOCUMENTO CADUCADO!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ListSolicitudes.class.getName(), shadowOf(mrz).getNextStartedActivity().getComponent().getClassName());
    }
}
