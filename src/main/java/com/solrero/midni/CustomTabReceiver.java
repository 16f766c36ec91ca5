package com.solrero.midni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "Close" menu entry of the legal-notice Custom Tab (Splash) broadcasts here. A tab cannot be
 * closed from outside, so the app's launcher screen (Splash) is brought back over it (CLEAR_TOP |
 * SINGLE_TOP reuse the one already in the task).
 */
public class CustomTabReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent splash = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(splash);
    }
}
