// Stand-in for Play Billing's internal logger (obfuscated com.google.android.gms.internal.play_billing.p_2):
// e(tag, message) logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p_2 {

    private p_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
