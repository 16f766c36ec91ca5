package org.bratanex.midni.lib;

import app.common.BaseActivity;

public class SmartScannerActivity extends BaseActivity {

    /** Posted step read by app.cert.handlers.DeferredActionRunnable (its default case): closes the scanner. */
    public static void r(SmartScannerActivity activity) {
        activity.finish();
    }
}
