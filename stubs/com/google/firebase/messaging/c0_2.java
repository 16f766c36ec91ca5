// Stand-in for Firebase Cloud Messaging's pending service intent (obfuscated com.google.firebase.messaging.c0_2):
// the intent (a) and the task source (b) finished when the service is done with it.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class c0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public c0_2(Intent intent) {
        this.a = intent;
    }
}
