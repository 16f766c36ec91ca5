/*
 * Runs an action chosen by ordinal: 3 calls NFC.process, 0 to 2 do nothing, and any other value
 * only reads a static field of the broadcast receiver.
 */
package app.capture;

import com.solrero.midni.NFC;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SwitchRunnable implements Runnable {
    public final int ordinal;

    public SwitchRunnable(int i) {
        this.ordinal = i;
    }

    @Override
    public final void run() {
        switch (this.ordinal) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                NFC.process();
                break;
            default:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
