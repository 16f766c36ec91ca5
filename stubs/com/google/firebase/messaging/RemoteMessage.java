// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a message and its data
// bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
