// Stand-in for Google's datatransport AlarmManagerSchedulerBroadcastReceiver
// (com.google.android.datatransport.runtime.scheduling.jobscheduling): the receiver of upload alarms. The
// stand-in uploads nothing; a is its static marker read by callers.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
