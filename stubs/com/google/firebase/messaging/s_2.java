// Stand-in for Firebase Cloud Messaging's token sync task (obfuscated com.google.firebase.messaging.s_2):
// a() = its context, b() = whether the device is online, d = the FirebaseMessaging it syncs for.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class s_2 {
    private final Context context;
    public final Object d;

    public s_2(Context context, FirebaseMessaging messaging) {
        this.context = context;
        this.d = messaging;
    }

    public Context a() {
        return context;
    }

    public boolean b() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
