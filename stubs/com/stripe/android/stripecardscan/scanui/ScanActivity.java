// Stand-in for Stripe's card-scan ScanActivity (com.stripe.android.stripecardscan.scanui): q(...) is the
// button handler of its error dialog, which closes the dialog and ends the scan.
package com.stripe.android.stripecardscan.scanui;

import android.app.Activity;
import android.content.DialogInterface;

public class ScanActivity extends Activity {

    public static void q(ScanActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
