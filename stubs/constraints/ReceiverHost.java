// Stand-in for WorkManager's battery-charging constraint tracker (renamed): the handler its
// receiver posts to, and the last state it was told (unplugged or charging).
package constraints;

import android.os.Handler;
import android.os.Looper;

public class ReceiverHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean unplugged;

    public void setState(boolean unplugged) {
        this.unplugged = unplugged;
    }
}
