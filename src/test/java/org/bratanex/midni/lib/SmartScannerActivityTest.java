package org.bratanex.midni.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;

import com.google.mlkit.vision.text.TextRecognition;

import java.util.Arrays;

import org.bratanex.midni.lib.mrz.MRZParser;
import org.bratanex.midni.lib.mrz.MRZResult;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SmartScannerActivityTest {
    // A Spanish DNI (TD1) as the recogniser reads it: spaces and a guillemet in the filler.
    static final String TD1_1 = "IDESPBAA000589599999999R<<<<<<";
    static final String TD1_2 = "8001014F3106028ESP<<<<<<<<<<<9";
    static final String TD1_3 = "ESPANOLA<ESPANOLA<<CARMEN<<<<<";

    private ActivityController<SmartScannerActivity> controller;

    @After
    public void tearDown() {
        TextRecognition.showText();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private SmartScannerActivity open(boolean manual) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(SmartScannerActivity.class, ScannerIntent.intentMRZ(manual, "mrtd_td1"))
                .setup();
        return controller.get();
    }

    private static void frame() {
        ImageAnalysis.deliverFrame(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 90);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle result(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getBundleExtra(ScannerIntent.RESULT);
    }

    @Test
    public void td1FrameEndsTheScanWithItsFields() {
        SmartScannerActivity activity = open(false);
        TextRecognition.showText("DOCUMENTO NACIONAL DE IDENTIDAD", TD1_1.replace("<<<<<<", "<< «<<<"), TD1_2, TD1_3);
        frame();
        Bundle bundle = result(activity);
        assertEquals("BAA000589", bundle.getString("document_number"));
        assertEquals("01/1/1980", bundle.getString("date_of_birth"));
        assertEquals("02/6/2031", bundle.getString("expiry_date"));
        assertEquals("MRTD_TD1", bundle.getString("format"));
        assertTrue(activity.mrzBox != null);
    }

    @Test
    public void framesReachTheScanOnlyOnceTheCameraIsGrantedAndBound() {
        controller = Robolectric.buildActivity(SmartScannerActivity.class, ScannerIntent.intentMRZ(false, "mrtd_td1")).setup();
        SmartScannerActivity activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        TextRecognition.showText(TD1_1, TD1_2, TD1_3);
        frame();
        assertFalse(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        frame();
        assertEquals("BAA000589", result(activity).getString("document_number"));
    }

    @Test
    public void wrongCheckDigitIsRejectedAndTheScanGoesOn() {
        SmartScannerActivity activity = open(false);
        TextRecognition.showText(TD1_1, TD1_2.substring(0, 29) + "8", TD1_3);
        frame();
        assertFalse(activity.isFinishing());
        TextView label = activity.findViewById(R.id.capture_label_text);
        assertEquals("Leyendo MRZ…", label.getText().toString());
    }

    @Test
    public void letterMisreadInADateIsRejectedAndTheScanGoesOn() {
        // the birth year's '8' read as 'S' (28): the date's check digit and the composite one still match
        String misread = "S" + TD1_2.substring(1);
        assertNull(MRZParser.find(Arrays.asList(TD1_1, misread, TD1_3), "mrtd_td1"));
        SmartScannerActivity activity = open(false);
        TextRecognition.showText(TD1_1, misread, TD1_3);
        frame();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passportIsFoundWhenTd1IsPreferred() {
        SmartScannerActivity activity = open(false);
        TextRecognition.showText("P<ESPGARCIA<LOPEZ<<JUAN<<<<<<<<<<<<<<<<<<<<<",
                "PAA1234560ESP8503105M3301203<<<<<<<<<<<<<<06");
        frame();
        Bundle bundle = result(activity);
        assertEquals("PASSPORT", bundle.getString("format"));
        assertEquals("PAA123456", bundle.getString("document_number"));
        assertEquals("10/3/1985", bundle.getString("date_of_birth"));
        assertEquals("20/1/2033", bundle.getString("expiry_date"));
    }

    @Test
    public void manualCaptureReadsTheLastFrameAgain() {
        SmartScannerActivity activity = open(true);
        frame();
        assertFalse(activity.isFinishing());
        TextRecognition.showText(TD1_1, TD1_2, TD1_3);
        activity.findViewById(R.id.manual_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BAA000589", result(activity).getString("document_number"));
    }

    @Test
    public void closeButtonCancels() {
        SmartScannerActivity activity = open(false);
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void longDocumentNumberGoesOnInTheOptionalData() {
        // 12-character number: '<' in the check digit's place, the rest and its check digit after it.
        MRZResult r = MRZParser.find(Arrays.asList("I<NLDXI85935F8<6994<<<<<<<<<<<", "7408122F1204159NLD<<<<<<<<<<<8",
                "VAN<DER<STEEN<<MARIANNE<LOUISE"), null);
        assertEquals("XI85935F8699", r.documentNumber);
        assertEquals("15/4/2012", r.expiryDate);
    }
}
