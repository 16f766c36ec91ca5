// Stand-in for Google Pay's PayClient (com.google.android.gms.pay): a() asks whether passes can be added to
// Google Wallet (answers a PayApiAvailabilityStatus code, 0 = available); b(json, activity) saves passes.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface PayClient {

    Task<Integer> a();

    void b(String passesJson, Activity activity);
}
