package org.bratanex.midni.lib;

import android.content.Intent;

/**
 * Builds the intent that opens the scanner (SmartScannerActivity, through its action). The scan
 * comes back as RESULT_OK with a Bundle under "result" holding document_number, date_of_birth and
 * expiry_date (dd/M/yyyy) and format (MRTD_TD1, MRTD_TD2 or PASSPORT); RESULT_CANCELED when the
 * user closes the scanner.
 */
public final class ScannerIntent {
    public static final String ACTION_MRZ = "org.bratanex.midni.lib.MRZ_SCAN";
    public static final String EXTRA_MANUAL_CAPTURE = "manual_capture";
    public static final String EXTRA_MRZ_FORMAT = "mrz_format";
    public static final String RESULT = "result";

    private ScannerIntent() {
    }

    /**
     * manualCapture shows a capture button that reads the frame in view; mrzFormat ("mrtd_td1",
     * "mrtd_td2", "passport") is the layout looked for first.
     */
    public static Intent intentMRZ(boolean manualCapture, String mrzFormat) {
        Intent intent = new Intent(ACTION_MRZ);
        intent.putExtra(EXTRA_MANUAL_CAPTURE, manualCapture);
        intent.putExtra(EXTRA_MRZ_FORMAT, mrzFormat);
        return intent;
    }
}
