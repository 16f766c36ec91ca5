// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: a receiver with nothing to install
// (there are no ahead-of-time profiles here).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
