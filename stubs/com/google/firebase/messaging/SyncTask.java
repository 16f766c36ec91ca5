// Stand-in for Firebase Cloud Messaging's SyncTask, the token sync task: getContext(), whether the
// device is online, and the FirebaseMessaging it syncs for.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SyncTask {
    private final Context context;
    public final Object firebaseMessaging;

    public SyncTask(Context context, FirebaseMessaging messaging) {
        this.context = context;
        this.firebaseMessaging = messaging;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDeviceConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
